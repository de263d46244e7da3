package app.view;

/** The view side of a driver session. */
public interface SessionView {
}
