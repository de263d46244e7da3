package tracking;

/** The analytics tracking mode (0: on). */
public final class TrackingState {
    public static int mode;

    private TrackingState() {
    }
}
