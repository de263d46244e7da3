/*
 * Returns a deferred Completable for each value instead of changing the store at once; the put or
 * remove runs only when that Completable is subscribed, and again on each subscription.
 */
package app.coordinator;

import app.store.ItemStore;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * Kind 0 puts an added item (Map.Entry of key and item) into the store, kind 1 removes a key.
 */
public final class ItemActionMapper implements Function {
    public final ItemStore store;
    public final int kind;

    public ItemActionMapper(ItemStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                Map.Entry item = (Map.Entry) value;
                // The entry's key and value are read when the action runs, and a put on an
                // existing key replaces its item.
                return Completable.fromAction(() -> store.items.put(item.getKey(), item.getValue()));
            case 1:
                return Completable.fromAction(() -> store.items.remove(value));
            default:
                throw new IllegalStateException("ItemActionMapper kind " + kind);
        }
    }
}
