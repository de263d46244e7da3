package app.wallet.view;

import mvi.InputEvent;

/**
 * A user input of type WalletHistoryAction with its payload.
 */
public final class WalletHistoryEvent extends InputEvent {
    public WalletHistoryEvent(WalletHistoryAction type, Object payload) {
        super(type, payload);
    }
}
