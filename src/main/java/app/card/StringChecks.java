/*
 * Tests whether text has any non-whitespace character; null, "" and "  " fail.
 */
package app.card;

/** Text checks. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
