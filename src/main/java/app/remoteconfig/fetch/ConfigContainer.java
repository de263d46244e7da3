package app.remoteconfig.fetch;

import java.util.Map;
import java.util.Set;

/** Fetched config values and when they were fetched; changedKeys is filled by the sync. */
public final class ConfigContainer {
    public final Map<String, String> values;
    public final long fetchTimeMillis;
    public Set<String> changedKeys;

    public ConfigContainer(Map<String, String> values, long fetchTimeMillis) {
        this.values = values;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
