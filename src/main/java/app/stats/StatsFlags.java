package app.stats;

import flags.FeatureFlag;

/**
 * The stats slides' feature flag (the extra slide stays off).
 */
public final class StatsFlags {
    public static FeatureFlag current = new FeatureFlag(false);

    private StatsFlags() {
    }
}
