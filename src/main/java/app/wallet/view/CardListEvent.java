package app.wallet.view;

import mvi.InputEvent;

/**
 * A user input of type CardListAction with its payload.
 */
public final class CardListEvent extends InputEvent {
    public CardListEvent(CardListAction type, Object payload) {
        super(type, payload);
    }
}
