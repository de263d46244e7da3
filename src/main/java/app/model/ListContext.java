package app.model;

/** What a list shows (its key), handed on with a pick. */
public final class ListContext {
    public final String key;

    public ListContext(String key) {
        this.key = key;
    }
}
