package values;

import java.util.function.Supplier;

/** Supplies a fixed value (kind 1: a cancellation fee the driver accepts). */
public final class ValueSupplier implements Supplier<Object> {
    public final int kind;
    public final Object value;

    public ValueSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
