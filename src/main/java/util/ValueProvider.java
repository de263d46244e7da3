package util;

/**
 * Hands out one value on each call.
 */
public interface ValueProvider {
    Object get();
}
