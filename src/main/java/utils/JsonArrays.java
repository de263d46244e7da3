package utils;

/** Whether crash data may leave the device; restricted stops reading and sending reports. */
public final class JsonArrays {
    public static volatile boolean restricted;

    private JsonArrays() {
    }

    public static boolean isRestricted() {
        return restricted;
    }
}
