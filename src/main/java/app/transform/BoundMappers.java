/*
 * Maps a value through the card list it is bound to; kinds other than 21 throw
 * IllegalStateException.
 */
package app.transform;

import app.widgets.CardList;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Kind 21: a swiped position to the row the card list shows there.
 */
public final class BoundMappers implements Function<Object, Object> {
    public final CardList target;
    public final int kind;

    public BoundMappers(CardList target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 21:
                // The list is read when apply is called, so the position resolves against the rows
                // shown now; an out-of-range position throws IndexOutOfBoundsException.
                return ((List) target.value.get()).get((Integer) value);
            default:
                throw new IllegalStateException("BoundMappers kind " + kind);
        }
    }
}
