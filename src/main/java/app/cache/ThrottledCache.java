package app.cache;

/**
 * The app's storage cache, as the graph provides it.
 */
public interface ThrottledCache {
}
