package app.stats;

/**
 * Running stats of a tracking session with the time of the last fix (0 before the first).
 */
public final class Tracker {
    public final Stats stats = new Stats();
    public long lastTimestamp;
}
