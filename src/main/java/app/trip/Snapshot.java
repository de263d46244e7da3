/*
 * Immutable trip snapshot: pickup time, optional minimum and maximum price, stops, distance,
 * duration, point count and weight, each set once by the constructor.
 */
package app.trip;

import java.util.ArrayList;
import java.util.List;

public final class Snapshot {
    public final long pickupTime;
    public final Integer minPrice;
    public final Integer maxPrice;
    public final List stops;
    public final float distance;
    public final long duration;
    public final int pointCount;
    public final double weight;

    /**
     * The stops list is stored by reference, not copied, so later changes to it show through.
     */
    public Snapshot(long pickupTime, Integer minPrice, Integer maxPrice, ArrayList stops, float distance, long duration, int pointCount, double weight) {
        this.pickupTime = pickupTime;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.stops = stops;
        this.distance = distance;
        this.duration = duration;
        this.pointCount = pointCount;
        this.weight = weight;
    }
}
