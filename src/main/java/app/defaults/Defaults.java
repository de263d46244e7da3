package app.defaults;

import app.inject.Provider;
import java.util.Collections;

/**
 * Provides the empty set of defaults.
 */
public enum Defaults implements Provider {
    INSTANCE;

    @Override
    public Object get() {
        return Collections.emptyMap();
    }
}
