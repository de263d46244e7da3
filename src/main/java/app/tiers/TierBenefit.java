/*
 * A label/value pair for a tier's benefit, which toString renders as "label: value".
 */
package app.tiers;

/** A benefit row of a tier. */
public final class TierBenefit {
    public final String label;
    public final String value;

    public TierBenefit(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label + ": " + value;
    }
}
