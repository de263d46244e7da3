package app.domain;

import java.util.List;

/** The tiers and where the driver stands: level (null: none yet), since when, and the figures the requirements compare. */
public final class TierSnapshot {
    public final List tiers;
    public final Integer currentLevel;
    public final long since;
    public final double rating;
    public final int trips;
    public final long onlineHours;
    public final double cancellationRate;
    public final Integer currentRides;

    public TierSnapshot(List tiers, Integer currentLevel, long since, double rating, int trips, long onlineHours, double cancellationRate, Integer currentRides) {
        this.tiers = tiers;
        this.currentLevel = currentLevel;
        this.since = since;
        this.rating = rating;
        this.trips = trips;
        this.onlineHours = onlineHours;
        this.cancellationRate = cancellationRate;
        this.currentRides = currentRides;
    }
}
