package app.actions;

import app.mvp.ActionPair;

/**
 * An action of type SupportActionType for the screen, with its payload.
 */
public final class SupportAction extends ActionPair {
    public SupportAction(SupportActionType type, Object payload) {
        super(type, payload);
    }
}
