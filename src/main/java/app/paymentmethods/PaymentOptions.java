package app.paymentmethods;

/** The payment options of one method, known by their key. */
public final class PaymentOptions {
    public final String key;

    public PaymentOptions(String key) {
        this.key = key;
    }
}
