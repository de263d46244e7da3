package framework;

/** Receives a screen's events. */
public interface EventListener {
}
