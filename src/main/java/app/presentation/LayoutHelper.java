package app.presentation;

import app.util.StringConcat;

/** String joining helpers of the messages' debug text and errors. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    /** The parts' texts one after another. */
    public static String join(Object... parts) {
        return StringConcat.concat(parts);
    }
}
