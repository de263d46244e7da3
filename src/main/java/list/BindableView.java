package list;

/** The view of a list row that a binder fills. */
public interface BindableView {
}
