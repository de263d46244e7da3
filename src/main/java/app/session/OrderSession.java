package app.session;

import app.order.OrderId;

/** The order a driver session works on: its id, and the active order (null when none). */
public class OrderSession {
    public OrderId orderId;
    public ActiveOrder activeOrder;

    public OrderId getOrderId() {
        return orderId;
    }

    public ActiveOrder getActiveOrder() {
        return activeOrder;
    }

    /** The session's active order. */
    public static final class ActiveOrder {
        public final OrderId id;

        public ActiveOrder(OrderId id) {
            this.id = id;
        }
    }
}
