package app.driver;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;

import java.util.Arrays;
import java.util.Optional;

/**
 * Kind 5: a value as an Optional (false and null are none). Kind 25: a status screen's state from
 * the session state and its two combined entries.
 */
public final class OptionalMapper implements Function, Function3<Object, Object, Object, Object> {
    public final int kind;

    public OptionalMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return Boolean.FALSE.equals(value) ? Optional.empty() : Optional.ofNullable(value);
    }

    @Override
    public Object apply(Object session, Object first, Object second) {
        return Arrays.asList(session, ((Optional) first).orElse(null), ((Optional) second).orElse(null));
    }
}
