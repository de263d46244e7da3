package app.provider;

import app.inject.Provider;

/**
 * A graph entry built from one or two inputs; the overload taken is fixed by the argument types.
 * The first input's value is handed on.
 */
public final class ProviderFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int index;

    public ProviderFactory(Provider first) {
        this(first, null, 0);
    }

    public ProviderFactory(Provider first, char index) {
        this(first, null, index);
    }

    public ProviderFactory(Provider first, byte index) {
        this(first, null, index);
    }

    public ProviderFactory(Provider first, Provider second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public Object get() {
        return first.get();
    }
}
