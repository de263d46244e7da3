/*
 * Wraps an untyped Observable in the provider field.
 */
package source;

import io.reactivex.rxjava3.core.Observable;

/**
 * A source of values.
 */
public final class DataSource {
    public final Observable provider;

    public DataSource(Observable provider) {
        this.provider = provider;
    }
}
