package app.paymentmethods;

/** A payment being set up: the options chosen for it and their key. */
public final class PaymentRequest {
    public PaymentOptions options;
    public String selectedKey;
}
