package app.payloads;

/**
 * A support item: its title and the link it opens.
 */
public final class ItemPayload {
    public final String title;
    public final String link;

    public ItemPayload(String title, String link) {
        this.title = title;
        this.link = link;
    }
}
