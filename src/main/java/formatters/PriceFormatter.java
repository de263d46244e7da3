package formatters;

import java.text.NumberFormat;

/** Percentages of a fare. */
public final class PriceFormatter {
    /** A fraction as a percentage: 0.1 is "10%". */
    public String formatPercent(double fraction) {
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMaximumFractionDigits(2);
        return format.format(fraction);
    }
}
