package app.orders;

/**
 * The ReportReason constants the canned dialog events (ActionSupplier) name.
 */
public enum ReportReason {
    NO_FUNDS,
    WRONG_TOTAL
}
