package paymentevents;

import app.flow.ViewEvent;

/** An event of the payment screen with its payload (a flag, a problem kind, or none). */
public final class PaymentViewEvent implements ViewEvent {
    public final PaymentEventType type;
    public final Object payload;

    public PaymentViewEvent(PaymentEventType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
