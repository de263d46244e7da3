/*
 * A shared provider whose get returns null on every call; it serves as the graph's default value.
 */
package defaults;

import provider.ValueProvider;

/** The graph's default value: none. */
public final class DefaultFactory implements ValueProvider {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    @Override
    public Object get() {
        return null;
    }
}
