/*
 * Provides home's value: get() asks home when it is a ValueProvider, and otherwise returns home as
 * it is.
 */
package bindings;

import provider.ValueProvider;

/** A value of the home module made with another provider's. */
public final class HomeBinding implements ValueProvider {
    public final Object home;
    public final ValueProvider provider;
    public final int kind;

    public HomeBinding(Object home, ValueProvider provider, int kind) {
        this.home = home;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Unwraps one level only: a provider whose value is another provider returns that
        // provider.
        return home instanceof ValueProvider ? ((ValueProvider) home).get() : home;
    }
}
