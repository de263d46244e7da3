package app.map.presenter;

/** A text to look up: the text, its hash, whether it is active and how many days it is kept. */
public final class TextRequest {
    public final String text;
    public final int hash;
    public final boolean active;
    public final long expirationDays;

    public TextRequest(String text, int hash, boolean active, long expirationDays) {
        this.text = text;
        this.hash = hash;
        this.active = active;
        this.expirationDays = expirationDays;
    }
}
