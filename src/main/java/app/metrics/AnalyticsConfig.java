package app.metrics;

/** The analytics detail level the driver's screens read before logging. */
public final class AnalyticsConfig {
    public static volatile int level = 1;

    private AnalyticsConfig() {
    }
}
