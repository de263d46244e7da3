package inject;

import java.util.function.Supplier;

/** A graph entry: each get() builds the value anew. */
public final class ComponentProvider {
    public final Supplier factory;

    public ComponentProvider(Supplier factory) {
        this.factory = factory;
    }

    public Object get() {
        return factory.get();
    }
}
