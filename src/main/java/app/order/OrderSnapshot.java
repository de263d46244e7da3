package app.order;

/** An order as a screen last saw it. */
public final class OrderSnapshot {
    public final OrderId id;

    public OrderSnapshot(OrderId id) {
        this.id = id;
    }
}
