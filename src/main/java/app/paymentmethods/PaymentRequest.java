package app.paymentmethods;

/** A payment being set up: the options chosen for it and their key. */
public final class PaymentRequest {
    public PaymentOptions options;
    public String selectedKey;
    /** The method it is paid with (none until chosen) and what the options are picked by. */
    public api.messages.PaymentMethodType method;
    public Object criteria;
}
