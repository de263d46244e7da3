package base;

import app.util.StringConcat;

/** String joining helpers of the messages' debug text and errors. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** The parts' texts one after another. */
    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }
}
