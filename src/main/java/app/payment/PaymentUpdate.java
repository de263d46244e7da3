package app.payment;

/** A payment change, as the event bus delivers it. */
public final class PaymentUpdate {
    public final Object payload;

    public PaymentUpdate(Object payload) {
        this.payload = payload;
    }
}
