package formatting;

import java.text.NumberFormat;
import java.util.Locale;

/** Number formats: DEFAULT writes in the device's locale with the given fraction digits. */
public enum NumberFormats {
    DEFAULT;

    public String format(Double value, int minDigits, int maxDigits) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMinimumFractionDigits(minDigits);
        format.setMaximumFractionDigits(maxDigits);
        return format.format(value);
    }
}
