package trips;

/** The driver's stats for the day as the server sends them. */
public final class DriverStatsUpdate {
    public int orders;
    public long earnings;
}
