package app.card;

/** Shared pricing settings. */
public class PricingConfig {

    public static final PricingConfig instance = new PricingConfig();
}
