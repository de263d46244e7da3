package app.card;

import app.logging.LogFactory;

/** Shared pricing settings. */
public class PricingConfig {

    public static final PricingConfig instance = new PricingConfig();

    public static final LogFactory logFactory = LogFactory.forClass(PricingConfig.class);
}
