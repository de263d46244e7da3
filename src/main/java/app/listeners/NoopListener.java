package app.listeners;

/**
 * A listener that does nothing.
 */
public final class NoopListener {
}
