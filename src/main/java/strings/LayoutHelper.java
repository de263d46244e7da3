/*
 * Concatenates any number of strings in argument order, with no separator.
 */
package strings;

/** Joins strings in order. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as the text null.
            sb.append(part);
        }
        return sb.toString();
    }
}
