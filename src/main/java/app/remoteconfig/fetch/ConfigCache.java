package app.remoteconfig.fetch;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.Executor;

import network.NetworkStateProvider;

import org.json.JSONObject;

/**
 * The fetched config kept on the device: values as JSON in the config preferences and the fetch
 * time in the metadata preferences (what RemoteConfigManager reads for its 12 h check).
 */
public final class ConfigCache {
    public static final String VALUES = "remote_config_values";

    public final Executor executor;
    public final SharedPreferences config;
    public final SharedPreferences metadata;
    public volatile ConfigContainer current;

    public ConfigCache(Executor executor, SharedPreferences config, SharedPreferences metadata) {
        this.executor = executor;
        this.config = config;
        this.metadata = metadata;
    }

    public final void put(ConfigContainer container) {
        config.edit().putString(VALUES, new JSONObject((Map) container.values).toString()).commit();
        metadata.edit().putLong(NetworkStateProvider.LAST_FETCH_TIME, container.fetchTimeMillis).commit();
        current = container;
    }
}
