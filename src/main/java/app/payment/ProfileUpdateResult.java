package app.payment;

/** Codes as the wire carries them. */
public enum ProfileUpdateResult {
    UPDATED(0),
    NOT_ALLOWED(1);

    public final int value;

    ProfileUpdateResult(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static ProfileUpdateResult fromValue(int value) {
        for (ProfileUpdateResult item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
