package events;

import mvi.InputEvent;

/**
 * A user input of type OrderAction with its payload.
 */
public final class OrderEvent extends InputEvent {
    public OrderEvent(OrderAction type, Object payload) {
        super(type, payload);
    }
}
