package formatting;

import app.payment.Currency;

/** Currency facts for formatting: the digits after the point. */
public final class ServiceFacade {
    private ServiceFacade() {
    }

    /** The currency's ISO 4217 fraction digits (2 with no currency). */
    public static int fractionDigits(Currency currency) {
        if (currency == null) {
            return 2;
        }
        java.util.Currency known = java.util.Currency.getInstance(currency.name());
        return Math.max(known.getDefaultFractionDigits(), 0);
    }
}
