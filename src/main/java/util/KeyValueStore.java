/*
 * Reads and writes preference values by key; writes go through apply, which commits them
 * asynchronously.
 */
package util;

import android.content.SharedPreferences;

/** String values kept by key in the app's preferences. */
public final class KeyValueStore {
    public final SharedPreferences preferences;

    public KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        // Returns null for an absent key; a stored value that is not a string makes this throw
        // ClassCastException.
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public Object get(String key) {
        // Reads a value of any stored type, or null when the key is absent.
        return preferences.getAll().get(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
