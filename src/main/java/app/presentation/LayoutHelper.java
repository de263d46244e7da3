package app.presentation;

/** String joining helpers of the messages' debug text and errors. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    /** The parts' texts one after another. */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
