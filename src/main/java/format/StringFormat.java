package format;

/**
 * Boxing and formatting helpers.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static Integer toInteger(int value) {
        return Integer.valueOf(value);
    }
}
