package app.rx;

/** A screen's view as its presenter sees it. */
public interface Sink {
}
