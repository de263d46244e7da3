package app.wallet.view;

import mvi.InputEvent;

/**
 * A user input of type TopUpMethodsAction with its payload.
 */
public final class TopUpMethodsEvent extends InputEvent {
    public TopUpMethodsEvent(TopUpMethodsAction type, Object payload) {
        super(type, payload);
    }
}
