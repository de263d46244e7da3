package list;

/** Fills the view of a header row. */
public interface RowRenderer {
    void render(ListRow row, RowView view);
}
