package app.crash.parse;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Map;

/**
 * Kind 1: a map to the list of its (key, value) pairs.
 */
public final class ValueAdapter implements Function<Object, Object> {
    public final int kind;

    public ValueAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                return new ArrayList<>(((Map<?, ?>) value).entrySet());
            default:
                throw new IllegalStateException("ValueAdapter kind " + kind);
        }
    }
}
