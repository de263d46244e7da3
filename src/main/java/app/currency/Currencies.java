package app.currency;

import api.messages.Currency;

public final class Currencies {
    private Currencies() {
    }

    /**
     * The currency for a code (an enum constant counts by its name); null when the code is not an
     * ISO 4217 currency.
     */
    public static Currency fromCode(Object code) {
        if (code == null) {
            return null;
        }
        String text = code instanceof Enum ? ((Enum) code).name() : code.toString();
        try {
            return new Currency(java.util.Currency.getInstance(text.toUpperCase(java.util.Locale.ROOT)).getCurrencyCode());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
