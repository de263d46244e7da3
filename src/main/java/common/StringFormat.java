package common;

/** String joining helper: the parts' texts in a builder, to be continued. */
public final class StringFormat {
    private StringFormat() {
    }

    public static StringBuilder concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
