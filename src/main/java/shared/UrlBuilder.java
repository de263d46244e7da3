/*
 * Concatenates any number of strings in argument order, with no separator.
 */
package shared;

/** Joins strings in order. */
public final class UrlBuilder {
    private UrlBuilder() {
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
