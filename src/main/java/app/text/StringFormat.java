/*
 * Concatenates strings in order through one StringBuilder; a null part appends as "null".
 */
package app.text;

/** Joins texts in order. */
public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            out.append(part);
        }
        return out.toString();
    }
}
