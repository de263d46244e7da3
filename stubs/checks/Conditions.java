// Stand-in for a library's precondition check: an IllegalStateException with the message when the
// condition does not hold.
package checks;

public final class Conditions {
    private Conditions() {
    }

    public static void requireState(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
