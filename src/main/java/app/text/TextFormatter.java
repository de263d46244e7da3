package app.text;

/**
 * Checks the text format that a core bundle is built with.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static void check(Object format) {
        if (format == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable provider method");
        }
    }
}
