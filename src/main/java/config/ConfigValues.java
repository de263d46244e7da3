/*
 * Passes string reads and writes straight to the KeyValueStore it was given, adding no defaults or
 * caching.
 */
package config;

import util.KeyValueStore;

/** Remote-config values the app reads and keeps. */
public final class ConfigValues {
    public final KeyValueStore store;

    public ConfigValues(KeyValueStore store) {
        this.store = store;
    }

    public String getString(String key) {
        return store.getString(key);
    }

    public void putString(String key, String value) {
        store.putString(key, value);
    }
}
