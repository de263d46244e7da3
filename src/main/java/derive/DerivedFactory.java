/*
 * Wraps another ValueProvider; get asks source on every call and returns its value unchanged.
 */
package derive;

import provider.ValueProvider;

/** A value derived from another provider's. */
public final class DerivedFactory implements ValueProvider {
    public final ValueProvider source;
    public final int kind;

    public DerivedFactory(ValueProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // A null source fails the instanceof check and is returned as null instead of throwing.
        return source instanceof ValueProvider ? ((ValueProvider) source).get() : source;
    }
}
