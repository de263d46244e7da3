/*
 * Filters a stream of cache updates down to those about one key, comparing each entry's key with
 * equals.
 */
package app.cache;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Map;

/**
 * Kind 1: passes the cache updates (Map.Entry) whose key equals the given key.
 */
public final class KeyPredicate implements Predicate {
    public final Object key;
    public final int kind;

    public KeyPredicate(Object key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 1:
                // key.equals is called on the stored key, so a null key throws; an entry whose key
                // is null just fails the test.
                return key.equals(((Map.Entry) value).getKey());
            default:
                throw new IllegalStateException("KeyPredicate kind " + kind);
        }
    }
}
