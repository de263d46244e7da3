package app.text;

import app.util.StringConcat;

/** String joining helpers of the messages' debug text and errors. */
public final class Texts {
    private Texts() {
    }

    /** The parts' texts one after another. */
    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }
}
