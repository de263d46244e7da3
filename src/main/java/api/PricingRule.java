package api;

/** How a price is made: its type and its fees. */
public final class PricingRule {
    public final PricingType type;
    public final java.util.List fees;

    public PricingRule(PricingType type, java.util.List fees) {
        this.type = type;
        this.fees = fees;
    }
}
