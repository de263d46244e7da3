package app.binding;

import app.inject.Provider;
import app.module.CoreModule;

/**
 * Binds a holder's value to a second input; the first input's value is handed on.
 */
public final class BindingFactory implements Provider {
    public final CoreModule module;
    public final Provider first;
    public final Provider second;
    public final int index;

    public BindingFactory(CoreModule module, Provider first, Provider second, int index) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public Object get() {
        return first.get();
    }
}
