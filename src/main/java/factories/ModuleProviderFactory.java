/*
 * Returns the held module's value. A module that is itself a ValueProvider is asked for its value,
 * and any other module is returned as it is.
 */
package factories;

import provider.ValueProvider;

/** A module's value made with another provider's. */
public final class ModuleProviderFactory implements ValueProvider {
    public final Object module;
    public final ValueProvider provider;
    public final int kind;

    public ModuleProviderFactory(Object module, ValueProvider provider, int kind) {
        this.module = module;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // A provider module is asked again on every get, so no value is cached here.
        return module instanceof ValueProvider ? ((ValueProvider) module).get() : module;
    }
}
