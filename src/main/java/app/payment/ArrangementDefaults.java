package app.payment;

/** Feedback topics by code; no constant is named in this fragment, so every code reads as null. */
public enum ArrangementDefaults {
;

    public final int value;

    ArrangementDefaults(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static ArrangementDefaults fromValue(int value) {
        for (ArrangementDefaults item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
