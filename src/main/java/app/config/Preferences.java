package app.config;

/**
 * The app's preferences that events are routed by.
 */
public interface Preferences {
}
