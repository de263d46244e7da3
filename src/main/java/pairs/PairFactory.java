/*
 * Holds a value provider, a module factory and a kind; get hands back the first provider's value.
 */
package pairs;

import provider.ValueProvider;

/** A value made of a provider's value and a module's. */
public final class PairFactory implements ValueProvider {
    public final ValueProvider first;
    public final factories.ModuleFactory second;
    public final int kind;

    public PairFactory(ValueProvider first, factories.ModuleFactory second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // first is declared a ValueProvider, so the test fails only when first is null, and then
        // null is returned.
        return first instanceof ValueProvider ? ((ValueProvider) first).get() : first;
    }
}
