/*
 * Turns a double into text with a chosen range of fraction digits and the locale's decimal
 * symbols; DEFAULT uses the US locale.
 */
package currency;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Formats amounts with a given number of fraction digits. */
public final class AmountFormatter {
    public static final AmountFormatter DEFAULT = new AmountFormatter(Locale.US);

    public final Locale locale;

    public AmountFormatter(Locale locale) {
        this.locale = locale;
    }

    public final String format(double amount, int minFractionDigits, int maxFractionDigits) {
        // Pattern "0" gives no digit grouping; with min 2 and max 2, 2.5 becomes "2.50".
        DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(locale));
        format.setMinimumFractionDigits(minFractionDigits);
        format.setMaximumFractionDigits(maxFractionDigits);
        return format.format(amount);
    }
}
