package app.types;

/** Kinds of payment accounts a driver can hold, by the payment method they serve. */
public enum AccountType {
    BY_CARD,
    BY_PIX,
    BY_MTN,
    BY_FAWRY,
    BY_NATIVE_APPLE_PAY
}
