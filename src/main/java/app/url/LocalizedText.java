package app.url;

/** A text and how it is shown. */
public class LocalizedText {
    public final String text;
    public final TextType type;

    public LocalizedText(String text, TextType type) {
        this.text = text;
        this.type = type;
    }
}
