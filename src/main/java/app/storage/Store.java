/*
 * Keeps strings in memory only; both methods synchronize on the instance, so concurrent callers
 * see each other's writes.
 */
package app.storage;

import java.util.HashMap;

/** Stored strings by key. */
public class Store {
    private final HashMap<String, String> values = new HashMap<>();

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized void putString(String key, String value) {
        values.put(key, value);
    }
}
