package app.model;

/** The item picked in a list and its position. */
public final class ListSelection {
    public final Object item;
    public final int position;

    public ListSelection(Object item, int position) {
        this.item = item;
        this.position = position;
    }
}
