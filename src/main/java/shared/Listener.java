package shared;

/**
 * A marker for listeners.
 */
public interface Listener {
}
