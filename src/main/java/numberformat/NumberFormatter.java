/*
 * Formats whole and decimal numbers in the locale given at construction; each call builds a fresh
 * NumberFormat, so calls share no formatter state.
 */
package numberformat;

import java.text.NumberFormat;
import java.util.Locale;

/** Formats numbers in the device's locale. */
public final class NumberFormatter {
    public final Locale locale;

    public NumberFormatter(Locale locale) {
        this.locale = locale;
    }

    /**
     * Groups digits the locale's way: format(1234567) under Locale.US gives "1,234,567".
     */
    public String format(long value) {
        return NumberFormat.getIntegerInstance(locale).format(value);
    }

    /**
     * The minimum is set before the maximum because a maximum below the minimum also lowers the
     * minimum; formatDecimal(2.5, 2, 2) under Locale.US gives "2.50".
     */
    public String formatDecimal(double value, int minFraction, int maxFraction) {
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        format.setMinimumFractionDigits(minFraction);
        format.setMaximumFractionDigits(maxFraction);
        return format.format(value);
    }
}
