/*
 * Computes which config keys differ between the cached values and a freshly fetched container,
 * stores that set on the container and returns the container.
 */
package app.tasks;

import app.remoteconfig.fetch.ConfigCache;
import app.remoteconfig.fetch.ConfigContainer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

/** Kind 8: finds the keys whose values the fetched container changes against the cache. */
public final class RolloutsSyncTask implements Callable {
    public final int kind;
    public final ConfigCache cache;
    public final ConfigContainer container;

    public RolloutsSyncTask(int kind, ConfigCache cache, ConfigContainer container) {
        this.kind = kind;
        this.cache = cache;
        this.container = container;
    }

    @Override
    public final Object call() {
        // With no cached config every fetched key counts as changed.
        Map<String, String> old = cache.current == null ? Collections.emptyMap() : cache.current.values;
        Set<String> changed = new HashSet<>();
        for (String key : container.values.keySet()) {
            // Objects.equals treats a key mapped to null on both sides as unchanged.
            if (!Objects.equals(old.get(key), container.values.get(key))) {
                changed.add(key);
            }
        }
        // The second pass adds keys the fetch dropped: old {a=1, b=2} against new {a=1, c=4} gives
        // {b, c}.
        for (String key : old.keySet()) {
            if (!container.values.containsKey(key)) {
                changed.add(key);
            }
        }
        container.changedKeys = changed;
        return container;
    }
}
