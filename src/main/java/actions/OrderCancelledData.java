package actions;

import app.payment.Money;

import app.messages.OrderStage;

/** What the cancelled-order message shows: the final state, fare and discount. */
public final class OrderCancelledData {
    public final OrderStage state;
    public final Money fare;
    public final Money discount;

    public OrderCancelledData(OrderStage state, Money fare, Money discount) {
        this.state = state;
        this.fare = fare;
        this.discount = discount;
    }
}
