/*
 * Pairs an event bus with an initially empty, unsynchronized HashMap of entries.
 */
package app.dns;

import app.bus.EventBus;

import java.util.HashMap;

public final class ResponseCache {
    public final EventBus bus;
    public final HashMap entries;

    public ResponseCache(EventBus bus) {
        super();
        this.bus = bus;
        this.entries = new HashMap();
    }
}
