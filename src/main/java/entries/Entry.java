package entries;

/** A stored list entry that UiStateMapper mode 1 wraps for display. */
public interface Entry {
}
