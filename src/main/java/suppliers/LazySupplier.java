package suppliers;

import java.util.function.Supplier;

/**
 * Asks its supplier on the first get() and keeps the answer.
 */
public final class LazySupplier implements Supplier<Object> {
    private final Supplier<?> supplier;
    private Object value;
    private boolean built;

    public LazySupplier(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    @Override
    public synchronized Object get() {
        if (!built) {
            value = supplier.get();
            built = true;
        }
        return value;
    }
}
