package app.card;

import java.util.Collection;
import java.util.List;

/**
 * Collection and string helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Null for a null or empty string, else the string.
     */
    public static String nullIfEmpty(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    /**
     * Same size and each pair of elements, in order, equal under equality.
     */
    public static boolean equalsWith(List a, List b, PairEquality equality) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!equality.equal(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hash of the elements in order; 0 for null.
     */
    public static int hashOf(List list) {
        return list == null ? 0 : list.hashCode();
    }
}
