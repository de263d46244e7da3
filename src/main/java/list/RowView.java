package list;

/** The view of a list row that a renderer fills. */
public interface RowView {
}
