/*
 * Immutable data of a finished order for display; OrderSummary checks from, to and finishedAt for
 * null and leaves those parts out.
 */
package app.orders;

import app.payment.Money;

/** A finished order as its summary shows it. */
public final class OrderDetails {
    public final String from;
    public final String to;
    /**
     * Boxed, so null can mean no finishing time.
     */
    public final Long finishedAt;
    public final Money total;
    public final OrderPaymentState paymentState;

    public OrderDetails(String from, String to, Long finishedAt, Money total, OrderPaymentState paymentState) {
        this.from = from;
        this.to = to;
        this.finishedAt = finishedAt;
        this.total = total;
        this.paymentState = paymentState;
    }
}
