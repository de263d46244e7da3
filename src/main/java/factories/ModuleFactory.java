package factories;

import provider.ValueProvider;

/** The value of a module by kind: the module itself, or its provider's value. */
public final class ModuleFactory implements ValueProvider {
    public final Object module;
    public final int kind;

    public ModuleFactory(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return module instanceof ValueProvider ? ((ValueProvider) module).get() : module;
    }
}
