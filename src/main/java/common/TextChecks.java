package common;

/** Text checks (app.card.StringChecks under the name order details uses). */
public final class TextChecks {
    private TextChecks() {
    }

    /** True for a text with at least one character that isn't white space. */
    public static boolean hasText(String text) {
        return app.card.StringChecks.hasText(text);
    }
}
