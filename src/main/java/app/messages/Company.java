package app.messages;

/** Coupon statuses by code. */
public enum Company {
    ACTIVE(1),
    USED(2),
    EXPIRED(3),
    CANCELLED(4);

    public final int value;

    Company(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static Company fromValue(int value) {
        for (Company item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
