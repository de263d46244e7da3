/*
 * An RxJava Function that ignores its input and returns the collection given at construction, so
 * every tick maps to that same collection reference.
 */
package app.driver;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;

/** Maps every tick to the same collection. */
public final class ConstantCollectionMapper implements Function {
    public final Collection collection;

    public ConstantCollectionMapper(Collection collection) {
        this.collection = collection;
    }

    @Override
    public Object apply(Object tick) {
        return collection;
    }
}
