package app.format;

/** A duration in milliseconds as hours and minutes, e.g. "2 h 05 min". */
public final class DurationFormatter {
    public final Plurals plurals;

    public DurationFormatter(Plurals plurals) {
        this.plurals = plurals;
    }

    /** withMinutes false leaves the minutes off. */
    public String format(long millis, boolean withMinutes) {
        long minutes = millis / 60000L;
        long hours = minutes / 60;
        String text = hours + " h";
        return withMinutes ? text + String.format(java.util.Locale.ROOT, " %02d min", minutes % 60) : text;
    }
}
