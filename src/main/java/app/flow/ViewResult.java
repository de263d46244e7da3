package app.flow;

/** What a screen returns. */
public interface ViewResult {
}
