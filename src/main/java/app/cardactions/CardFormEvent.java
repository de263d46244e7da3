package app.cardactions;

import mvi.InputEvent;

/**
 * A user input of type CardFormAction with its payload.
 */
public final class CardFormEvent extends InputEvent {
    public CardFormEvent(CardFormAction type, Object payload) {
        super(type, payload);
    }
}
