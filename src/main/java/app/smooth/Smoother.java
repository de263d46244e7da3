package app.smooth;

/**
 * Smooths the events that a network client's source emits.
 */
public interface Smoother {
}
