package app.format;

/**
 * Joins texts for display: two choices as "first or second".
 */
public final class TextFormats {
    private final String template;

    public TextFormats(String template) {
        this.template = template;
    }

    public String format(String first, String second) {
        return String.format(template, first, second);
    }
}
