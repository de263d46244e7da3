package searchui;

/** A search screen view. */
public interface SearchView {
}
