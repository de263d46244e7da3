package events;

import mvi.InputEvent;

/**
 * A user input of type WalletAction with its payload.
 */
public final class WalletEvent extends InputEvent {
    public WalletEvent(WalletAction type, Object payload) {
        super(type, payload);
    }
}
