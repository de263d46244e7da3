package app.remoteconfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Config values by key; a page replaces the values under its path. */
public final class KeyValueStore {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public final void putPage(String path, List entries) {
        values.keySet().removeIf(key -> key.startsWith(path));
        for (Object entry : entries) {
            Map.Entry pair = (Map.Entry) entry;
            values.put((String) pair.getKey(), pair.getValue());
        }
    }
}
