package api;

/** Kind of pricing. */
public enum PricingType {
    FIXED,
    TRANSACTIONAL
}
