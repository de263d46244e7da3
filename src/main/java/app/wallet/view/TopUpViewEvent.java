package app.wallet.view;

import mvi.InputEvent;

/**
 * A user input of type TopUpViewAction with its payload.
 */
public final class TopUpViewEvent extends InputEvent {
    public TopUpViewEvent(TopUpViewAction type, Object payload) {
        super(type, payload);
    }
}
