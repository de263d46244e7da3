package parsing;

/**
 * Reads a whole decimal int from text; null when the text is not one.
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static Integer parseInt(String text) {
        if (text == null) return null;
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
