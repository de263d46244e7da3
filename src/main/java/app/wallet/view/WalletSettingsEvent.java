package app.wallet.view;

import mvi.InputEvent;

/**
 * A user input of type WalletSettingsAction with its payload.
 */
public final class WalletSettingsEvent extends InputEvent {
    public WalletSettingsEvent(WalletSettingsAction type, Object payload) {
        super(type, payload);
    }
}
