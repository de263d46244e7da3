package base;

/**
 * A screen's listener for the events its presenter sends; the screens' contracts extend it.
 */
public interface EventListener {
}
