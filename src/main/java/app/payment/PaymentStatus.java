package app.payment;

/** Codes as the wire carries them. */
public enum PaymentStatus {
    PAID(1),
    PROCESSING(2),
    REJECTED(3),
    OBSOLETE_NO_FUNDS(10),
    AUTHORIZED(11),
    AUTHORIZED_VOIDED(12),
    REFUNDED(13),
    PROCESSING_3DS(14),
    VALIDATING_3DS(15);

    public final int value;

    PaymentStatus(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static PaymentStatus fromValue(int value) {
        for (PaymentStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
