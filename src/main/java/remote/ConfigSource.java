package remote;

import util.KeyValueStore;

/** Remote-config values as last fetched, kept in preferences. */
public final class ConfigSource {
    public final KeyValueStore store;

    public ConfigSource(KeyValueStore store) {
        this.store = store;
    }

    public String getString(String key) {
        return store.getString(key);
    }
}
