package app.format;

import java.text.NumberFormat;
import java.util.Locale;

/** Numbers for display in the device's locale. */
public final class NumberFormatter {
    public static final NumberFormatter DEFAULT = new NumberFormatter();
    public static final NumberFormatter RATING = new NumberFormatter();

    /** An amount with between min and max decimals, e.g. 0.0 with 2 and 2 gives "0.00". */
    public String formatAmount(Double value, int minDigits, int maxDigits) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMinimumFractionDigits(minDigits);
        format.setMaximumFractionDigits(maxDigits);
        return format.format(value);
    }

    public String formatCount(int count) {
        return NumberFormat.getIntegerInstance(Locale.getDefault()).format(count);
    }

    public String formatInteger(Integer count) {
        return formatCount(count);
    }

    public String formatLong(long count) {
        return NumberFormat.getIntegerInstance(Locale.getDefault()).format(count);
    }

    /** A fraction as a number with up to two decimals (0.15 gives "0.15"). */
    public String formatDecimal(double value) {
        return formatAmount(value, 0, 2);
    }

    /** A value with one decimal (a rating). */
    public String format(double value) {
        return formatAmount(value, 1, 1);
    }
}
