package app.order.actions;

/** An order action with its payload (a CancelReason, or the driver's own text). */
public final class OrderActionEvent {
    public final OrderAction action;
    public final Object payload;

    public OrderActionEvent(OrderAction action, Object payload) {
        this.action = action;
        this.payload = payload;
    }
}
