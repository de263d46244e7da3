package loan;

/** Currencies a loan may use. */
public final class CurrencyConfig {
    public final java.util.List currencies;

    public CurrencyConfig(java.util.List currencies) {
        this.currencies = currencies;
    }
}
