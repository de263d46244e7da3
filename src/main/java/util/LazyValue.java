/*
 * Calls the factory once, on the first get, and returns that same result ever after.
 */
package util;

import java.util.function.Supplier;

/** A value made on its first get and kept. */
public final class LazyValue implements ValueProvider {
    private final Supplier<?> factory;
    private Object value;
    /**
     * Kept apart from value so that a null result is kept too and not made again.
     */
    private boolean made;

    public LazyValue(Supplier<?> factory) {
        this.factory = factory;
    }

    @Override
    public synchronized Object get() {
        if (!made) {
            value = factory.get();
            made = true;
        }
        return value;
    }
}
