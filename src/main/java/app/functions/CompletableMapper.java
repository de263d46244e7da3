/*
 * Turns a value into a deferred Completable whose action does its work only when subscribed; the
 * kind picks both the target's type and that work.
 */
package app.functions;

import app.cache.RecordCache;
import app.coordinator.Coordinator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * Kind 16: a bus signal clears the Coordinator's item maps. Kind 17: a config record (Map.Entry of
 * key and record) is put into the RecordCache.
 */
public final class CompletableMapper implements Function {
    public final Object target;
    public final int kind;

    public CompletableMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 16:
                Coordinator coordinator = (Coordinator) target;
                // The bus value itself is ignored; both maps are cleared on each subscription, so
                // subscribing again clears them again.
                return Completable.fromAction(() -> {
                    coordinator.itemsById.clear();
                    coordinator.itemsByKey.clear();
                });
            case 17:
                // The value must be a Map.Entry; its key and value are read inside the action, at
                // subscription time, not when apply runs.
                Map.Entry record = (Map.Entry) value;
                return Completable.fromAction(
                        () -> ((RecordCache) target).put(record.getKey(), record.getValue()));
            default:
                // An unknown kind throws as soon as apply runs, before any Completable exists.
                throw new IllegalStateException("CompletableMapper kind " + kind);
        }
    }
}
