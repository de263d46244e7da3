package app.payment;

/** Kinds of the driver account's wallet entries. */
public enum EntryKind {
    PAYMENT,
    PAYOUT
}
