package app.select;

import app.inject.Provider;

/**
 * Picks entry `index` of the graph from its source; the source's value is handed on.
 */
public final class Selector implements Provider {
    public final Provider source;
    public final int index;

    public Selector(Provider source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
