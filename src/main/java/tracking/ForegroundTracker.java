package tracking;

/**
 * The key under which the foreground screen's results are registered.
 */
public final class ForegroundTracker {
    public static Object listener;

    private ForegroundTracker() {
    }
}
