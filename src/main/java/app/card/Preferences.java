package app.card;

/**
 * The app's stored preferences, as the graph provides them.
 */
public interface Preferences {
}
