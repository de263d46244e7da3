package payments;

/** A notice that the credit changed: the amount text and the kind of payment that changed it. */
public class PaymentNotice {
    public final String amount;
    public final Object kind;

    public PaymentNotice(String amount, Object kind) {
        this.amount = amount;
        this.kind = kind;
    }
}
