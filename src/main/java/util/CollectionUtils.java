/*
 * Static helpers that count a null list or null text as empty.
 */
package util;

import java.util.Collections;
import java.util.List;

/** Null-safe list and text checks. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List orEmpty(List list) {
        // A null list gives the shared immutable empty list; any other list is returned as is.
        return list == null ? Collections.emptyList() : list;
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyText(String text) {
        return text == null || text.isEmpty();
    }
}
