/*
 * Null-tolerant text helpers: emptiness checks, joining a list's items through a text function,
 * and mapping a list into a new list.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Small text helpers of the screens. */
public final class Texts {
    private Texts() {
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static String nullIfEmpty(String text) {
        return isNotEmpty(text) ? text : null;
    }

    public static String join(List items, String separator, Function toText) {
        StringBuilder out = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                // The separator is added only once something is already written, so the first item
                // has none. An empty text on the first item also leaves the next item without one.
                // Example: items [a, b] with ", " give "a, b".
                if (out.length() > 0) {
                    out.append(separator);
                }
                out.append(toText.apply(item));
            }
        }
        return out.toString();
    }

    public static List mapAll(List items, Function mapper) {
        List out = new ArrayList<>();
        // A null list gives a new empty list, not null.
        if (items != null) {
            for (Object item : items) {
                out.add(mapper.apply(item));
            }
        }
        return out;
    }

    /** The three texts one after the other. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
