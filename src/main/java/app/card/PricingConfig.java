package app.card;

import logging.LogFactory;

/** Shared pricing settings. */
public class PricingConfig {

    public static final PricingConfig instance = new PricingConfig();

    public static final LogFactory logFactory = LogFactory.forClass(PricingConfig.class);

    public static final LogFactory LOG = logFactory;

    /** Both null, or the same coordinates. */
    public static boolean pointsEqual(app.payment.Point2 first, app.payment.Point2 second) {
        return first == second || (first != null && second != null
                && doublesEqual(first.latitude, second.latitude) && doublesEqual(first.longitude, second.longitude));
    }

    /** A GPS fix as a map point. */
    public static app.payment.Point2 toPoint(app.payment.ProfileRecord location) {
        return new app.payment.Point2(location.latitude, location.longitude);
    }

    public static boolean doublesEqual(Double first, Double second) {
        return java.util.Objects.equals(first, second);
    }
}
