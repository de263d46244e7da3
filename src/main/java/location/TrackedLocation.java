package location;

/**
 * A location fix and the time (ms) it was taken.
 */
public final class TrackedLocation {
    public final double latitude;
    public final double longitude;
    public final long time;

    public TrackedLocation(double latitude, double longitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    @Override
    public String toString() {
        return "TrackedLocation(" + latitude + ", " + longitude + ", time=" + time + ")";
    }
}
