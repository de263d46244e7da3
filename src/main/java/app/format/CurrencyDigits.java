/*
 * Looks up a currency's fraction digits in java.util.Currency by its enum name; a null or unknown
 * currency gets 2.
 */
package app.format;

import app.payment.Currency;

/** How many decimals a currency's amounts show. */
public final class CurrencyDigits {
    private CurrencyDigits() {
    }

    public static int of(Currency currency) {
        if (currency == null) {
            return 2;
        }
        try {
            // getDefaultFractionDigits gives -1 for pseudo-currencies, which max turns into 0.
            return Math.max(0, java.util.Currency.getInstance(currency.name()).getDefaultFractionDigits());
        } catch (IllegalArgumentException unknown) {
            return 2;
        }
    }
}
