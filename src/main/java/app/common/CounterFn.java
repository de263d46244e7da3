/*
 * Compares map entries by their String keys in natural order, and the kind value never changes the
 * result.
 */
package app.common;

import java.util.Comparator;

import java.util.Map;

/** Kind 5 orders config entries by key. */
public final class CounterFn implements Comparator {
    public final int kind;

    public CounterFn(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Items that are not entries, or keys that are not Strings, throw ClassCastException.
        return ((String) ((Map.Entry) first).getKey()).compareTo((String) ((Map.Entry) second).getKey());
    }
}
