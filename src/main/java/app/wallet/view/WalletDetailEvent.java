package app.wallet.view;

import mvi.InputEvent;

/**
 * A user input of type WalletDetailAction with its payload.
 */
public final class WalletDetailEvent extends InputEvent {
    public WalletDetailEvent(WalletDetailAction type, Object payload) {
        super(type, payload);
    }
}
