/*
 * Immutable bundle of a finished order with its rating, comment and untyped payment method.
 */
package app.state;

import app.orders.OrderDetails;

/** A finished order, its rating, comment and payment method. */
public final class FareInfo {
    /**
     * Stored as given; no range is checked.
     */
    public final int rating;
    public final OrderDetails order;
    public final String comment;
    public final Object paymentMethod;

    public FareInfo(int rating, OrderDetails order, String comment, Object paymentMethod) {
        this.rating = rating;
        this.order = order;
        this.comment = comment;
        this.paymentMethod = paymentMethod;
    }
}
