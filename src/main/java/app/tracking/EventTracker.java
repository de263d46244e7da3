/*
 * Extends EventFactory with send, taking a kind, name and two maps.
 */
package app.tracking;

import app.events.EventFactory;

import java.util.HashMap;

/** Sends analytics events. */
public interface EventTracker extends EventFactory {
    void send(int kind, String name, HashMap attributes, HashMap properties);
}
