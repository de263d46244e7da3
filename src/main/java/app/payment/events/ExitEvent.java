package app.payment.events;

import app.ui.UiEvent;

/** A status screen's button press. */
public final class ExitEvent extends UiEvent {
    public final EventType type;

    public ExitEvent(EventType type) {
        this.type = type;
    }
}
