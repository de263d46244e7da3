package app.payment;

/** Payment method types by code, the same codes as api.messages.PaymentMethodType. */
public enum PaymentMethodType {
    BY_CARD(1),
    BY_NATIVE_APPLE_PAY(2),
    BY_PIX(3),
    BY_GOPAY(4),
    BY_MTN(5),
    BY_STRIPE_APPLE_PAY(6),
    BY_MPESA(7),
    BY_ZAIN_CASH(8),
    BY_FAWRY(9),
    BY_DANA_E_WALLET(10);

    public final int value;

    PaymentMethodType(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static PaymentMethodType fromValue(int value) {
        for (PaymentMethodType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
