package app.di;

import app.inject.Provider;

/**
 * Provides one instance that was built outside the graph.
 */
public final class Holder implements Provider {
    public final Object instance;

    public Holder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
