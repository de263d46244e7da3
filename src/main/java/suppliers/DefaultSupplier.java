/*
 * Supplies an empty Observable on every get() call, whatever kind it was built with; kind is only
 * stored.
 */
package suppliers;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Supplier;

/**
 * Kind 17 supplies an empty Observable.
 */
public final class DefaultSupplier implements Supplier {
    public final int kind;

    public DefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return Observable.empty();
    }
}
