/*
 * Builds a SlideInput from a SlideButton press and its payload for kind 12.
 */
package app.results;

import app.stats.SlideButton;
import app.stats.SlideInput;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Kind 12: a SlideInput for a SlideButton press (as IndexedBiFunction kind 12 builds it).
 */
public final class ResultsFactories implements BiFunction<Enum, Object, Object> {
    public final int kind;

    public ResultsFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Enum type, Object payload) {
        // Any kind other than 12 throws IllegalStateException naming the kind, so a wrong kind
        // fails at the first call, not at construction.
        switch (kind) {
            case 12:
                // The type must be a SlideButton constant, or the cast throws ClassCastException.
                return new SlideInput((SlideButton) type, payload);
            default:
                throw new IllegalStateException("ResultsFactories kind " + kind);
        }
    }
}
