package app.tiers;

import java.util.function.ToIntFunction;

/** A tier level as an int, to compare levels. */
public final class TierValueSelector implements ToIntFunction<Object> {
    public final int kind;

    public TierValueSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object level) {
        return (Integer) level;
    }
}
