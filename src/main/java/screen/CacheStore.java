package screen;

/**
 * A screen's cache.
 */
public class CacheStore {
}
