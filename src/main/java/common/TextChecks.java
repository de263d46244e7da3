package common;

/** Text checks. */
public final class TextChecks {
    private TextChecks() {
    }

    /** True for a text with at least one character that isn't white space. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
