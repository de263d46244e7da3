package app.payment;

/** Codes as the wire carries them. */
public enum AvoidType {
    TOLLS(1),
    HIGHWAYS(2),
    FERRIES(3);

    public final int value;

    AvoidType(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static AvoidType fromValue(int value) {
        for (AvoidType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
