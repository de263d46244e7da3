/*
 * Static checks in which null text, a null collection or a null list counts as empty instead of
 * throwing.
 */
package utils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Null-tolerant checks of texts and lists. */
public final class Values {
    private Values() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean containsItem(Collection<?> items, Object item) {
        // A null collection contains nothing, so the result is false.
        return items != null && items.contains(item);
    }

    public static <T> List<T> orEmpty(List<T> items) {
        // Null gives an immutable empty list; any other list is returned itself.
        return items == null ? Collections.emptyList() : items;
    }
}
