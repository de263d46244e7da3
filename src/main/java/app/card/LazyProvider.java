package app.card;

import app.inject.Provider;
import java.util.function.Supplier;
import providers.InstanceProvider;

/**
 * Builds nothing until asked; each get() asks the supplier again.
 */
public final class LazyProvider implements Provider, InstanceProvider {
    private final Supplier<?> supplier;

    public LazyProvider(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object get() {
        return supplier.get();
    }
}
