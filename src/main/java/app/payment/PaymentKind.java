package app.payment;

/** Which payment failed on the profile/menu list. */
public enum PaymentKind {
    CARD,
    METHOD_UNAVAILABLE,
    OTHER
}
