package app.payment.view;

/** A mobile-money account as the top-up screen shows it: account id and label. */
public class FenvibexAccountView {
    public final String accountId;
    public final String label;

    public FenvibexAccountView(String accountId, String label) {
        this.accountId = accountId;
        this.label = label;
    }

    @Override
    public String toString() {
        return label + " " + accountId;
    }
}
