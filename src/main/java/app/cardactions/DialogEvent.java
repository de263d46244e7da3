package app.cardactions;

import mvi.InputEvent;

/**
 * A user input of type DialogAction with its payload.
 */
public final class DialogEvent extends InputEvent {
    public DialogEvent(DialogAction type, Object payload) {
        super(type, payload);
    }
}
