package app.payment;

/** Fee types by code; no constant is named in this fragment, so every code reads as null. */
public enum FeeType {
;

    public final int value;

    FeeType(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static FeeType fromValue(int value) {
        for (FeeType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
