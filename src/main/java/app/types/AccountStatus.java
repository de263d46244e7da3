package app.types;

/** Where a driver's payment account stands with the payment provider. */
public enum AccountStatus {
    ACTIVE,
    ACCEPTED_PENDING,
    REJECTED
}
