/*
 * Money transfer screen action; type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Money transfer screen action. */
public final class PaymentEvent extends ActionHolder2 {
    public PaymentEvent(Object type, Object payload) {
        super(type, payload);
    }
}
