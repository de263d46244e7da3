package app.payment.fenvibex;

/** A mobile-money account (MTN, M-Pesa): its details (CardDetails) and label. */
public class FenvibexAccountEntry {
    public final Object details;
    public final String label;

    public FenvibexAccountEntry(Object details, String label) {
        this.details = details;
        this.label = label;
    }
}
