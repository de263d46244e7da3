/*
 * Joins two strings with +, so a null part becomes "null".
 */
package text;

/**
 * Text joining.
 */
public final class Texts {
    private Texts() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
