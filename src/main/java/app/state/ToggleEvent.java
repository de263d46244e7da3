/*
 * Stripe Connect screen action; its type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Stripe Connect screen action. */
public final class ToggleEvent extends ActionHolder2 {
    public ToggleEvent(Object type, Object payload) {
        super(type, payload);
    }
}
