package app.select;

import java.util.function.IntFunction;

import app.inject.Provider;

/**
 * Picks entry `index` of the graph from its source when the source is a table of entries; any other
 * value is handed on.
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
        Object value = source.get();
        // A table of entries (the parent's keyed stores) gives its entry; any other value is handed on.
        return value instanceof IntFunction ? ((IntFunction) value).apply(index) : value;
    }
}
