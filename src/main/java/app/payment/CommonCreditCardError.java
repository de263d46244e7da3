package app.payment;

/** Codes as the wire carries them. */
public enum CommonCreditCardError {
    INSUFFICIENT_FUNDS(1),
    WITHDRAWAL_LIMIT_EXCEEDED(2),
    INCORRECT_CARD_DETAILS(3),
    THREE_D_SECURE_REQUIRED(4),
    UNSUPPORTED_CARD_TYPE(5),
    ENCRYPTION_KEY_STALE(6),
    THREE_D_SECURE_FAILED(7),
    GATEWAY_TIMEOUT(8);

    public final int value;

    CommonCreditCardError(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static CommonCreditCardError fromValue(int value) {
        for (CommonCreditCardError item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
