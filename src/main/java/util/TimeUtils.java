package util;

import api.messages.ApiMoney;

import app.payment.Currency;
import app.payment.Money;

/** Money helpers of the top-up screens: a region's currency and the server's money as the app's. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The currency of a region (its country code, e.g. BR gives BRL), or null for none. */
    public static Currency currencyOf(String region) {
        if (region == null) {
            return null;
        }
        for (Currency currency : Currency.values()) {
            if (currency.name().startsWith(region)) {
                return currency;
            }
        }
        return null;
    }

    public static Money toMoney(ApiMoney money) {
        return money == null ? null : new Money(money.amount, Currency.valueOf(money.currency.name()));
    }
}
