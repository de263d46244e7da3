/*
 * Holds one event bus reference in a single final field so it can be handed around as one object.
 */
package app.dns;

import app.bus.EventBus;

public final class BusHolder {
    public final EventBus bus;

    public BusHolder(EventBus bus) {
        this.bus = bus;
    }
}
