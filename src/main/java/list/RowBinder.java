package list;

/** Fills the view of an item row. */
public interface RowBinder {
    void bind(Object value, BindableView view);
}
