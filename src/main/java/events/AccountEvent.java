package events;

import mvi.InputEvent;

/**
 * A user input of type AccountAction with its payload.
 */
public final class AccountEvent extends InputEvent {
    public AccountEvent(AccountAction type, Object payload) {
        super(type, payload);
    }
}
