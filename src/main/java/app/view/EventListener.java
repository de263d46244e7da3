package app.view;

/** Receives the events of a screen. */
public interface EventListener {
}
