package app.payment;

/** Codes as the wire carries them. */
public enum CustomCreditCardError {
    ERROR_3D_SECURE_REQUIRED(1),
    UNKNOWN(2);

    public final int value;

    CustomCreditCardError(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static CustomCreditCardError fromValue(int value) {
        for (CustomCreditCardError item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
