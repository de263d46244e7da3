package format;

import app.util.StringConcat;

/** String joining helpers of the messages' debug text and errors. */
public final class StringFormat {
    private StringFormat() {
    }

    /** The parts' texts one after another. */
    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }

    /** The parts' texts in a builder, to be continued. */
    public static StringBuilder concatToBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static Integer toInteger(int value) {
        return Integer.valueOf(value);
    }
}
