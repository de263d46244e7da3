package app.card;

import app.di.Providers;
import app.inject.Provider;
import java.util.function.Supplier;
import util.ValueProvider;

/**
 * Builds its value on the first get() and returns that same value afterwards.
 */
public final class LazyHolder implements Provider, ValueProvider {
    private final Provider value;

    public LazyHolder(Supplier<?> supplier) {
        this.value = Providers.cached(supplier::get);
    }

    @Override
    public Object get() {
        return value.get();
    }
}
