package app.payment;

/** Codes as the wire carries them. */
public enum LogoutType {
    EXIT(1),
    CLOSE_SESSION(2),
    CLOSE_AUTH(3);

    public final int value;

    LogoutType(int value) {
        this.value = value;
    }

    /** The constant with this code, or null for a code with none. */
    public static LogoutType fromValue(int value) {
        for (LogoutType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
