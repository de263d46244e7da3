/*
 * Recipient search action; its type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Recipient search action. */
public final class PaymentPageEvent extends ActionHolder2 {
    public PaymentPageEvent(Object type, Object payload) {
        super(type, payload);
    }
}
