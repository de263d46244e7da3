package events;

/**
 * A source of pushed events; the stats bridge registers its handlers on it.
 */
public interface EventSource {
}
