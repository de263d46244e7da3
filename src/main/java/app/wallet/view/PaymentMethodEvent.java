package app.wallet.view;

import mvi.InputEvent;

/**
 * A user input of type PaymentMethodAction with its payload.
 */
public final class PaymentMethodEvent extends InputEvent {
    public PaymentMethodEvent(PaymentMethodAction type, Object payload) {
        super(type, payload);
    }
}
