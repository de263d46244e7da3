package app.state;

/** Why the driver is blocked; the home screen words ACCOUNT_BLOCKED, DEBT and LOW_BALANCE itself. */
public enum DriverBlockReason {
    ACCOUNT_BLOCKED,
    DOCUMENTS,
    CANCELLATIONS,
    RATING,
    DEBT,
    LOW_BALANCE
}
