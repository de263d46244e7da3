package list;

/** A row of a list: its view type and how it compares with the row it replaces. */
public interface ListRow {
    Object type();

    boolean isSameItem(ListRow other);

    boolean isSameContent(ListRow other);
}
