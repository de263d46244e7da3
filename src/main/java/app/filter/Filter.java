package app.filter;

import io.reactivex.rxjava3.functions.Predicate;

/** Kind 11 passes states that are there (not null). */
public final class Filter implements Predicate<Object> {
    public final int kind;

    public Filter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
