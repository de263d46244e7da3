package api;

/** An update the server sends about a payment: the payment order it is about. */
public final class PaymentReply {
    public final Object value;

    public PaymentReply(Object value) {
        this.value = value;
    }
}
