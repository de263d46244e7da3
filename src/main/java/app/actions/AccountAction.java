package app.actions;

import app.mvp.ActionPair;

/**
 * An action of type AccountActionType for the screen, with its payload.
 */
public final class AccountAction extends ActionPair {
    public AccountAction(AccountActionType type, Object payload) {
        super(type, payload);
    }
}
