package app.payment;

/** Card deletion results by code; no constant is named in this fragment, so every code reads as null. */
public enum DeleteCardResult {
;

    public final int value;

    DeleteCardResult(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static DeleteCardResult fromValue(int value) {
        for (DeleteCardResult item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
