package app.payment;

/** Order payment methods; the constants are those the app names, their codes this codec's assumption. */
public enum PaymentMethod {
    CASH(1),
    CREDIT_CARD(2),
    CORPORATE_ACCOUNT(3),
    WALLET(4),
    TERMINAL(5),
    THIRD_PARTY(6);

    public final int value;

    PaymentMethod(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static PaymentMethod fromValue(int value) {
        for (PaymentMethod item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
