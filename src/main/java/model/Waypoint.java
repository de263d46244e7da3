/*
 * A point given by boxed latitude and longitude and compared by value.
 */
package model;

/** A point a route passes. */
public final class Waypoint {
    public final Double latitude;
    public final Double longitude;

    public Waypoint(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals treats two nulls as equal, so points missing the same coordinate match;
        // hashCode uses the same two fields to stay consistent.
        return other instanceof Waypoint && java.util.Objects.equals(latitude, ((Waypoint) other).latitude)
                && java.util.Objects.equals(longitude, ((Waypoint) other).longitude);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(latitude, longitude);
    }
}
