/*
 * Lets a java.util.function.Predicate serve where RxJava expects its own Predicate; test passes
 * each value through.
 */
package app.screens;

import io.reactivex.rxjava3.functions.Predicate;

/** An RxJava predicate over a plain one. */
public final class PredicateAdapter implements Predicate<Object> {
    public final java.util.function.Predicate<Object> predicate;
    public final int kind;

    /**
     * The raw parameter is stored as Predicate<Object> unchecked, so a narrower predicate can
     * throw ClassCastException when it is tested with another type.
     */
    public PredicateAdapter(java.util.function.Predicate predicate, int kind) {
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return predicate.test(value);
    }
}
