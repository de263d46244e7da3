package cache;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps at most maxSize entries; the least recently used one goes first. */
public final class SizedCache {
    public final HashMap entries;

    public SizedCache(int maxSize) {
        this.entries = new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > maxSize;
            }
        };
    }
}
