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

    /** The parts' texts one after another. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The parts' texts in a builder, to be continued. */
    public static StringBuilder concatToBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
