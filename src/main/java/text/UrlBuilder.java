package text;

/** String joining helpers of the messages' debug text and errors. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** The parts' texts one after another. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
