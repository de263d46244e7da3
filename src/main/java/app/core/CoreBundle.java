package app.core;

import java.util.Arrays;
import java.util.List;

/**
 * The parts a sync manager or a repository is made of, in the order given.
 */
public final class CoreBundle {
    public final List<Object> parts;

    public CoreBundle(Object... parts) {
        this.parts = Arrays.asList(parts);
    }
}
