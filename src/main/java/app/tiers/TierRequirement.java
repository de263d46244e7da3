package app.tiers;

/** A requirement row of a tier; met when the driver reaches it. */
public final class TierRequirement {
    public final String label;
    public final String value;
    public final boolean met;

    public TierRequirement(String label, String value, boolean met) {
        this.label = label;
        this.value = value;
        this.met = met;
    }

    @Override
    public String toString() {
        return label + ": " + value + (met ? " \u2713" : "");
    }
}
