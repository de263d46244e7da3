package currency;

/** Currency facts. */
public final class CurrencyUtils {
    private CurrencyUtils() {
    }

    /** Digits after the decimal point of the currency (ISO 4217 code). */
    public static int fractionDigits(String currency) {
        return java.util.Currency.getInstance(currency).getDefaultFractionDigits();
    }
}
