/*
 * Static helpers that tolerate null: upper-case a text's first character, and test texts and
 * collections for content.
 */
package app.card;

import java.util.Collection;

/** Text and collection helpers of the list rows. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Null and "" come back unchanged; "abc" becomes "Abc" and the rest is kept as it is.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
