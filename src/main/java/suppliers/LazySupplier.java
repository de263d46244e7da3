package suppliers;

import app.di.Providers;
import app.inject.Provider;
import java.util.function.Supplier;

/**
 * Asks its supplier on the first get() and keeps the answer.
 */
public final class LazySupplier implements Supplier<Object> {
    private final Provider value;

    public LazySupplier(Supplier<?> supplier) {
        this.value = Providers.cached(supplier::get);
    }

    @Override
    public Object get() {
        return value.get();
    }
}
