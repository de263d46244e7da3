package time;

import driver.Clock;

/** Time and distance helpers of the offer screens. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The working radius in metres for a setting in km (the clock's offset does not change it). */
    public static long computeRadius(Clock clock, double radiusKm) {
        return Math.round(radiusKm * 1000);
    }
}
