/*
 * Wraps one fixed text, set at construction and read through text().
 */
package app.card;

/** A shown label. */
public final class Label {
    private final String text;

    public Label(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }
}
