package app.payment;

/** Codes as the wire carries them. */
public enum CreditCardStatus {
    NOT_VALIDATED(1),
    ACCEPTED(2),
    REJECTED(3),
    DELETED(4),
    EXPIRED(5),
    ERROR(10),
    PROCESSING_3DS(11),
    VALIDATING_3DS(12),
    ACCEPTED_PENDING(13);

    public final int value;

    CreditCardStatus(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static CreditCardStatus fromValue(int value) {
        for (CreditCardStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
