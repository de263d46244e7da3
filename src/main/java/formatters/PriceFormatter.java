package formatters;

import java.text.NumberFormat;

/** Plain numbers and percentages of a fare. */
public final class PriceFormatter {
    /** A number with up to two decimals. */
    public String formatValue(double value) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }

    /** A fraction as a percentage: 0.1 is "10%". */
    public String formatPercent(double fraction) {
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMaximumFractionDigits(2);
        return format.format(fraction);
    }
}
