package cache;

import java.util.concurrent.ConcurrentHashMap;

import model.Snapshot;

/** Latest snapshot of each resource, in memory. */
public final class MemoryCache {
    public final ConcurrentHashMap entries = new ConcurrentHashMap<>();

    public final void put(Snapshot snapshot) {
        entries.put(snapshot.resourceId, snapshot);
    }
}
