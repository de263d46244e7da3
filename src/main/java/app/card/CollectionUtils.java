package app.card;

import java.util.Collection;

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
}
