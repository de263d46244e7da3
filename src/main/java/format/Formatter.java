package format;

import java.util.function.Function;

/** Turns an item into the text a joined list shows; kind 19 is a URL of a merged DoH record. */
public final class Formatter implements Function<Object, String> {
    public final int kind;

    public Formatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object item) {
        return String.valueOf(item);
    }
    /** Numbers of the rows: an amount with two decimals. */
    public final Numbers numbers = new Numbers();

    /** Money as text: the amount in major units and the currency. */
    public String format(app.payment.Money money) {
        return numbers.format(money.amount / 100.0, money.currency) + " " + money.currency;
    }

    public static final class Numbers {
        public String format(double value, app.payment.Currency currency) {
            return String.format(java.util.Locale.US, "%.2f", value);
        }
    }
}
