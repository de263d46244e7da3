package app.wallet.view;

import mvi.InputEvent;

/**
 * A user input of type WalletHomeAction with its payload.
 */
public final class WalletHomeEvent extends InputEvent {
    public WalletHomeEvent(WalletHomeAction type, Object payload) {
        super(type, payload);
    }
}
