/*
 * Gives the network module's value: a module that is a ValueProvider is asked again on each get(),
 * and any other object, null included, comes back unchanged.
 */
package bindings;

import provider.ValueProvider;

/** A value of the network module by kind. */
public final class NetworkBinding implements ValueProvider {
    public final Object networkModule;
    public final int kind;

    public NetworkBinding(Object networkModule, int kind) {
        this.networkModule = networkModule;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return networkModule instanceof ValueProvider ? ((ValueProvider) networkModule).get() : networkModule;
    }
}
