package payments;

import app.payment.Money;
import app.payment.PaymentMethod;

/** A part of the total already paid, and how. */
public final class PaidPart {
    public final PaymentMethod method;
    public final Money amount;

    public PaidPart(PaymentMethod method, Money amount) {
        this.method = method;
        this.amount = amount;
    }
}
