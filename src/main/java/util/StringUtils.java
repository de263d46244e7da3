/*
 * A static string check in which null counts as empty.
 */
package util;

/**
 * String checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
