package db;

import app.inject.Provider;

/**
 * Reads argument `index` from the argument chain; the chain's value is handed on.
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
        return args.get();
    }
}
