/*
 * Throws a bare NullPointerException, with no message, when a required value is null.
 */
package app.check;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
