/*
 * Writes whole numbers with US grouping, so 1234567 becomes "1,234,567"; a null value throws.
 */
package formatting;

import java.text.NumberFormat;
import java.util.Locale;

/** Whole numbers with grouping. */
public class NumberFormatter {
    public String format(Integer value) {
        return NumberFormat.getIntegerInstance(Locale.US).format(value.longValue());
    }
}
