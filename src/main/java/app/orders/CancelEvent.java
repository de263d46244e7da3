package app.orders;

import mvi.InputEvent;

/**
 * A user input of type CancelAction with its payload.
 */
public final class CancelEvent extends InputEvent {
    public CancelEvent(CancelAction type, Object payload) {
        super(type, payload);
    }
}
