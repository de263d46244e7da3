package app.payment;

/** Why the driver is blocked for a time. */
public enum BlockReason {
    TOO_MANY_CANCELLATIONS,
    ACCOUNT_BLOCKED
}
