/*
 * A latitude/longitude box that can tell whether another box lies wholly within it.
 */
package geo;

/** A latitude/longitude box. */
public final class GeoBounds {
    public final double minLatitude;
    public final double maxLatitude;
    public final double minLongitude;
    public final double maxLongitude;

    public GeoBounds(double minLatitude, double maxLatitude, double minLongitude, double maxLongitude) {
        this.minLatitude = minLatitude;
        this.maxLatitude = maxLatitude;
        this.minLongitude = minLongitude;
        this.maxLongitude = maxLongitude;
    }

    /**
     * Each edge is compared inclusively, so equal edges count: (0,10,0,10) contains (2,5,2,5) and
     * also itself.
     */
    public boolean contains(GeoBounds other) {
        return other.minLatitude >= minLatitude && other.maxLatitude <= maxLatitude
                && other.minLongitude >= minLongitude && other.maxLongitude <= maxLongitude;
    }
}
