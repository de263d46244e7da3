package app.stats;

/**
 * The view of the year-results slides.
 */
public interface YearResultsView {
}
