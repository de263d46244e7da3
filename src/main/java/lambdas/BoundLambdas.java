package lambdas;

import app.card.KeyValuePair;

import io.reactivex.rxjava3.functions.Function;

/** A stream step bound to a value; kind 5 pairs each item with it (item as key, value as value). */
public final class BoundLambdas implements Function {
    public final Object bound;
    public final int kind;

    public BoundLambdas(Object bound, int kind) {
        this.bound = bound;
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        if (kind != 5) {
            throw new IllegalStateException("BoundLambdas kind " + kind);
        }
        return new KeyValuePair(item, bound);
    }
}
