package events;

import base.ViewEvent;

/** An action on the main screen with its value. */
public final class DriverMainEvent implements ViewEvent {
    public final DriverMainAction action;
    public final Object payload;

    public DriverMainEvent(DriverMainAction action, Object payload) {
        this.action = action;
        this.payload = payload;
    }
}
