package app.core;

/** Index checks. */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /** Throws when start..end is not a range inside 0..size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    /** Where the fare's route ends, or null without one (the stops helper names no location). */
    public static model.StopLocation locationFor(app.messages.DumpHelper stops, app.payment.ProfileRecord route) {
        return route == null || route.latitude == null ? null : new model.StopLocation(route.latitude, route.longitude, null);
    }
}
