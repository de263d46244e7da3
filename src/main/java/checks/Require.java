package checks;

/**
 * Argument checks.
 */
public final class Require {
    private Require() {
    }

    /** Throws NullPointerException when the value is null. */
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Required value was null");
        }
    }
}
