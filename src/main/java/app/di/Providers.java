/*
 * Wraps a provider so that its value is built on the first get and then shared.
 */
package app.di;

import app.inject.Provider;

/**
 * Wraps providers so that each value is built once and then shared.
 */
public final class Providers {
    private Providers() {
    }

    public static Provider cached(final Provider provider) {
        return new Provider() {
            private volatile Object value;
            private volatile boolean built;

            @Override
            public Object get() {
                // The built flag, not a null check, marks the value as ready, so a null result is
                // cached too. If the provider throws, built stays false and the next get tries
                // again.
                if (!built) {
                    synchronized (this) {
                        if (!built) {
                            value = provider.get();
                            built = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
