/*
 * Formats numbers with the default locale's integer and decimal formats, building a new format on
 * each call.
 */
package app.presentation.base;

import java.text.NumberFormat;

/**
 * Numbers as the user's locale writes them.
 */
public final class ValueFormatter {
    public String formatNumber(long value) {
        // For example, 1234567 gives "1,234,567" in an English locale.
        return NumberFormat.getIntegerInstance().format(value);
    }

    /**
     * The fraction digits are bounded by the two counts, with the maximum set last. For example,
     * (3.14159, 1, 2) gives "3.14" and (2.0, 1, 2) gives "2.0".
     */
    public String formatDecimal(double value, int minFractionDigits, int maxFractionDigits) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumFractionDigits(minFractionDigits);
        format.setMaximumFractionDigits(maxFractionDigits);
        return format.format(value);
    }
}
