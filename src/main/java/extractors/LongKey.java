package extractors;

import java.util.function.ToLongFunction;

import app.card.KeyValuePair;
import results.RouteDay;

/** Sort keys of the history's buckets; kind 2 is the day of a bucket's key. */
public final class LongKey implements ToLongFunction {
    public final int kind;

    public LongKey(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object value) {
        return ((RouteDay) ((KeyValuePair) value).key).day;
    }
}
