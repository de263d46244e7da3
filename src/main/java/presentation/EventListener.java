package presentation;

/** Receives the events of a screen. */
public interface EventListener {
}
