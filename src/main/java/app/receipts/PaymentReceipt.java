package app.receipts;

/** What a successful payment shows: its receipt text. */
public final class PaymentReceipt {
    public final String text;

    public PaymentReceipt(String text) {
        this.text = text;
    }
}
