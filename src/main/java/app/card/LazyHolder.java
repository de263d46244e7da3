package app.card;

import app.inject.Provider;
import util.ValueProvider;
import java.util.function.Supplier;

/**
 * Builds its value on the first get() and returns that same value afterwards.
 */
public final class LazyHolder implements Provider, ValueProvider {
    private final Supplier<?> supplier;
    private volatile Object value;
    private volatile boolean built;

    public LazyHolder(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object get() {
        if (!built) {
            synchronized (this) {
                if (!built) {
                    value = supplier.get();
                    built = true;
                }
            }
        }
        return value;
    }
}
