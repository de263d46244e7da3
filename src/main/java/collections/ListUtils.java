package collections;

import java.util.Collections;
import java.util.List;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A read-only view of the list. */
    public static List wrap(List items) {
        return Collections.unmodifiableList(items);
    }
}
