package app.success;

import app.ui.Event;

/** An action on the registration success screen. */
public class SuccessEvent extends Event {
    public SuccessEvent(SuccessAction type) {
        super(type, null);
    }
}
