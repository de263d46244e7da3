package db;

import java.util.function.IntFunction;

import app.inject.Provider;

/**
 * Reads argument `index` from the argument chain (a table of arguments); any other chain value is
 * handed on.
 */
public final class IndexFactory implements Provider {
    public final Provider args;
    public final int index;

    public IndexFactory(Provider args, int index) {
        this.args = args;
        this.index = index;
    }

    @Override
    public Object get() {
        Object chain = args.get();
        return chain instanceof IntFunction ? ((IntFunction) chain).apply(index) : chain;
    }
}
