package app.coordinator;

/**
 * The repository's dispatcher.
 */
public interface Dispatcher {
}
