/*
 * Filters a stream of payment replies down to those for one payment order, comparing the reply's
 * order id value with the id held in the form state.
 */
package app.orders;

import api.PaymentReply;
import api.messages.PaymentOrder;

import app.payment.FormState;

import io.reactivex.rxjava3.functions.Predicate;

/** Passes the updates about one order (kind 3: payment replies, matched by order id). */
public final class OrderMatcher implements Predicate {
    public final FormState orderId;
    public final int kind;

    public OrderMatcher(FormState orderId, int kind) {
        this.orderId = orderId;
        this.kind = kind;
    }

    @Override
    public boolean test(Object update) {
        PaymentOrder order = (PaymentOrder) ((PaymentReply) update).value;
        // A null id on either side rejects the update, so two missing ids never match.
        return order.paymentOrderId != null && orderId != null
                && java.util.Objects.equals(order.paymentOrderId.value, orderId.value);
    }
}
