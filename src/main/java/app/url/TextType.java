package app.url;

/** How a text is shown. */
public enum TextType {
    PRIMARY
}
