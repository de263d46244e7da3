package app.payment;

/** Old profile-update results by code; no constant is named in this fragment, so every code reads as null. */
public enum ObsoleteUpdateResult {
;

    public final int value;

    ObsoleteUpdateResult(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static ObsoleteUpdateResult fromValue(int value) {
        for (ObsoleteUpdateResult item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
