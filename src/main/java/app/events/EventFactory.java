package app.events;

/** Makes analytics events. */
public interface EventFactory {
}
