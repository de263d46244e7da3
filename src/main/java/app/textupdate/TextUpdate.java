package app.textupdate;

/**
 * A text to show on a screen.
 */
public final class TextUpdate {
    public final String text;

    public TextUpdate(String text) {
        this.text = text;
    }
}
