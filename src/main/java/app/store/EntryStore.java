package app.store;

import app.cache.RecordCache;

import java.util.HashMap;

/**
 * Keyed entries: changes go to the cache, and index follows the cache's updates.
 */
public final class EntryStore {
    public final RecordCache cache;
    public final HashMap index = new HashMap();

    public EntryStore(RecordCache cache) {
        this.cache = cache;
    }
}
