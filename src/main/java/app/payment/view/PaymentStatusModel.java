package app.payment.view;

import app.payment.Money;
import app.payment.PaymentStatus;

/** What the payment status screen shows: the status, the amount and the payment's reference. */
public final class PaymentStatusModel {
    public final PaymentStatus status;
    public final Money amount;
    public final String reference;

    public PaymentStatusModel(PaymentStatus status, Money amount, String reference) {
        this.status = status;
        this.amount = amount;
        this.reference = reference;
    }
}
