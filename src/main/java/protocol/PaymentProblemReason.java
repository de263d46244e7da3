package protocol;

/** Why the driver reports that an order can't be paid. */
public enum PaymentProblemReason {
    NO_FUNDS,
    WRONG_PRICE
}
