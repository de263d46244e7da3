package framework;

/** Base type of the screens' event listeners; it declares nothing of its own. */
public interface EventListener {
}
