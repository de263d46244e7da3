package formatters;

import java.util.Locale;

/** Distances in metres as the order's unit shows them: kilometres, or miles when the unit says so. */
public final class DistanceFormatter {
    public final Object unit;

    public DistanceFormatter(Object unit) {
        this.unit = unit;
    }

    /** The distance with one decimal and its unit; short gives no space before the unit. */
    public String format(Long metres, boolean isShort) {
        if (metres == null) {
            return null;
        }
        boolean miles = unit != null && String.valueOf(unit).toLowerCase(Locale.US).startsWith("mi");
        double value = miles ? metres / 1609.344 : metres / 1000.0;
        return String.format(Locale.getDefault(), "%.1f%s%s", value, isShort ? "" : " ", miles ? "mi" : "km");
    }
}
