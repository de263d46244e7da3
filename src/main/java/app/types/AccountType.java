package app.types;

/** Kinds of payment accounts a driver can hold, by the payment method they serve. */
public enum AccountType {
    BY_CARD,
    BY_PIX,
    BY_MTN,
    BY_FAWRY,
    BY_NATIVE_APPLE_PAY,
    BY_GOPAY,
    BY_STRIPE_APPLE_PAY,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_DANA_E_WALLET
}
