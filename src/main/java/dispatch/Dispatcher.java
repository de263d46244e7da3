package dispatch;

/**
 * The payload a parsed feed item carries on to its handler.
 */
public interface Dispatcher {
}
