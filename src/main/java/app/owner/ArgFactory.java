package app.owner;

import app.inject.Provider;
import app.module.CoreModule;

/**
 * One link of a component's argument chain: entry `index` of the previous link.
 */
public final class ArgFactory implements Provider {
    public final CoreModule module;
    public final Provider previous;
    public final int index;

    public ArgFactory(CoreModule module, Provider previous, int index) {
        this.module = module;
        this.previous = previous;
        this.index = index;
    }

    @Override
    public Object get() {
        return previous.get();
    }
}
