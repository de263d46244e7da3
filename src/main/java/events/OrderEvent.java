package events;

import mvi.InputEvent;

/**
 * A user input of type OrderAction with its payload.
 */
public final class OrderEvent extends InputEvent {
    public OrderEvent(OrderAction type, Object payload) {
        super(type, payload);
    }

    /** A state event of the order details screen: what it carries (Company) and its payload. */
    public OrderEvent(Company type, Object payload) {
        super(type, payload);
    }
}
