package app.card;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Small list and string helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** null for a null or empty string, else the string. */
    public static String nullIfEmpty(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    /** null for a null or empty string, else the string. */
    public static String emptyToNull(String value) {
        return nullIfEmpty(value);
    }

    /** One list holding the items of the four lists in order. */
    public static ArrayList mergeLists(List first, List second, List third, List fourth) {
        ArrayList merged = new ArrayList<>(first.size() + second.size() + third.size() + fourth.size());
        merged.addAll(first);
        merged.addAll(second);
        merged.addAll(third);
        merged.addAll(fourth);
        return merged;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
