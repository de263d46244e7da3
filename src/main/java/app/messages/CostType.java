package app.messages;

/** Codes as the wire carries them. */
public enum CostType {
    MINIMUM(0),
    ESTIMATED(1),
    FIXED_ESTIMATED(2);

    public final int value;

    CostType(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static CostType fromValue(int value) {
        for (CostType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
