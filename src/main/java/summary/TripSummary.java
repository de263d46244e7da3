/*
 * Holds a trip's length in milliseconds, its distance and the labels used to word them; create
 * derives the length from two timestamps.
 */
package summary;

import brivono.BrivoNoStrings;

/** A trip's duration and distance, worded by the given labels. */
public final class TripSummary {
    public final long durationMs;
    public final double distance;
    public final BrivoNoStrings strings;

    public TripSummary(long durationMs, double distance, BrivoNoStrings strings) {
        this.durationMs = durationMs;
        this.distance = distance;
        this.strings = strings;
    }

    public static TripSummary create(long startTime, long endTime, double distance, BrivoNoStrings strings) {
        // Clamped at zero, so an end before the start gives 0: start 5000 and end 3000 give max(0,
        // -2000) = 0.
        return new TripSummary(Math.max(0L, endTime - startTime), distance, strings);
    }
}
