package app.map.presenter;

/** A pending search: its text (null once the selection is cleared), the text's hash, and whether it is active. */
public final class CaptchaListener {
    public final String text;
    public final int hash;
    public final boolean active;

    public CaptchaListener(String text, int hash, boolean active) {
        this.text = text;
        this.hash = hash;
        this.active = active;
    }
}
