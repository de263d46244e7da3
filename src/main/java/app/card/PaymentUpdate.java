package app.card;

import app.payment.Payment;

/** A payment as the server last sent it. */
public final class PaymentUpdate {
    public final Payment payment;

    public PaymentUpdate(Payment payment) {
        this.payment = payment;
    }
}
