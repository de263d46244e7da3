package app.stats;

/**
 * Counters of a tracking session: summed gaps between fixes and fixes per GPS accuracy bucket.
 */
public final class Stats {
    public long totalDistance;
    public int accuracyBelow100;
    public int accuracyBelow500;
    public int accuracyBelow1000;
    public int accuracyOver;
}
