package paymentevents;

/** The problem the driver picks in the report dialog; ordinal 1 is a wrong price. */
public enum PaymentProblemKind {
    NO_FUNDS,
    WRONG_PRICE
}
