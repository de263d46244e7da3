package app.swipe;

/**
 * A swipe-to-delete demonstration a list can show once.
 */
public interface SwipeDemo {
}
