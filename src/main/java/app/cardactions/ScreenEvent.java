package app.cardactions;

import mvi.InputEvent;

/**
 * A user input of type ScreenAction with its payload.
 */
public final class ScreenEvent extends InputEvent {
    public ScreenEvent(ScreenAction type, Object payload) {
        super(type, payload);
    }
}
