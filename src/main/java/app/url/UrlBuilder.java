/*
 * Joins its string parts in order with no separator; a null part is appended as "null".
 */
package app.url;

/**
 * String concatenation for URL parts.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
