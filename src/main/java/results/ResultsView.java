package results;

/** A view that shows search results. */
public interface ResultsView extends searchui.SearchView {
}
