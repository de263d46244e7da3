package app.inject;

/**
 * Hands out one dependency of the object graph on each call.
 */
public interface Provider {
    Object get();
}
