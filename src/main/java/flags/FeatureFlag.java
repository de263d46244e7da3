/*
 * Carries one on/off switch, fixed when the flag is built.
 */
package flags;

/**
 * A feature switch.
 */
public final class FeatureFlag {
    public final boolean enabled;

    public FeatureFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
