package app.component;

import app.inject.Provider;
import app.module.CoreModule;

/**
 * Builds entry `index` of the app-level graph from the core module and one input, which it hands on.
 */
public final class IndexedFactory implements Provider {
    public final CoreModule module;
    public final Provider input;
    public final int index;

    public IndexedFactory(CoreModule module, Provider input, int index) {
        this.module = module;
        this.input = input;
        this.index = index;
    }

    @Override
    public Object get() {
        return input.get();
    }
}
