package restrictions;

/** One line of text on the background-restrictions screen. */
public final class RestrictionText {
    public final String text;

    public RestrictionText(String text) {
        this.text = text;
    }
}
