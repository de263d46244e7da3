package app.payment.view;

/** A mobile-money account as the top-up screen shows it: account id and label. */
public class FenvibexAccountView {
    public final String accountId;
    public final String label;
    /** What the top-up screen shows: the label. */
    public final String title;
    /** The account's method, where known (the screen's icon is M-Pesa's otherwise). */
    public api.messages.PaymentMethodType method;

    public FenvibexAccountView(String accountId, String label) {
        this.accountId = accountId;
        this.label = label;
        this.title = label;
    }

    @Override
    public String toString() {
        return label + " " + accountId;
    }
}
