/*
 * A shared, stateless Mapper returning its input unchanged, null included.
 */
package app.flow.functions;

import functions.Mapper;

/** Gives its argument back. */
public final class IdentityFn implements Mapper {
    public static final IdentityFn INSTANCE = new IdentityFn();

    @Override
    public final Object apply(Object o) {
        return o;
    }
}
