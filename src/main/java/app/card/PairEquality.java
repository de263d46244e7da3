package app.card;

import java.util.function.BiFunction;

/**
 * Equality of two values as decided by a two-argument function answering a Boolean.
 */
public final class PairEquality {
    public final BiFunction mapper;

    public PairEquality(BiFunction mapper) {
        this.mapper = mapper;
    }

    public final boolean equal(Object a, Object b) {
        return Boolean.TRUE.equals(mapper.apply(a, b));
    }
}
