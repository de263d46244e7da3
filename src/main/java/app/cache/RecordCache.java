package app.cache;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Records by key. Each put or remove emits a Map.Entry of key and new record (null once removed)
 * on updates.
 */
public final class RecordCache {
    public final HashMap values = new HashMap();
    public final PublishSubject<Map.Entry> updates = PublishSubject.create();

    public void put(Object key, Object record) {
        values.put(key, record);
        updates.onNext(new AbstractMap.SimpleImmutableEntry(key, record));
    }

    public void remove(Object key) {
        if (values.remove(key) != null) {
            updates.onNext(new AbstractMap.SimpleImmutableEntry(key, null));
        }
    }

    /** Drops every record without emitting updates. */
    public void clear() {
        values.clear();
    }
}
