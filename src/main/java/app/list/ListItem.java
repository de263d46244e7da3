package app.list;

/** An item of a list: its view type and how it compares with the item it replaces. */
public interface ListItem {
    Object getType();

    boolean isSameItem(ListItem other);

    boolean hasSameContents(ListItem other);
}
