package app.orders;

import mvi.InputEvent;

/**
 * A user input of type PaymentAction with its payload.
 */
public final class PaymentEvent extends InputEvent {
    public PaymentEvent(PaymentAction type, Object payload) {
        super(type, payload);
    }
}
