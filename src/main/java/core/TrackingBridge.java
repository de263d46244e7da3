package core;

/** The bridge between the main screen and location tracking: schedule is the tracking schedule. */
public final class TrackingBridge {
    public final Object schedule;

    public TrackingBridge(Object schedule) {
        this.schedule = schedule;
    }
}
