package app.order.actions;

/** What the driver asks of an order. */
public enum OrderAction {
    CANCEL_ORDER_WITH_REASON,
    CANCEL_ORDER_WITH_CUSTOM_REASON
}
