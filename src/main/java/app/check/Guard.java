package app.check;

/**
 * Null checks for values that enter the object graph.
 */
public final class Guard {
    private Guard() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkProvided(Object value) {
        checkNotNull(value, "Cannot return null from a non-@Nullable provider method");
    }
}
