package screen;

/**
 * A store a screen reads from.
 */
public class Store {
}
