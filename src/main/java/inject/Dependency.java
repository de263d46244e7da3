package inject;

import java.util.function.Supplier;

/** A dependency of the graph, made on first get and then shared. */
public final class Dependency {
    private final Supplier<?> factory;
    private Object value;

    public Dependency(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
