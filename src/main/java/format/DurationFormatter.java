package format;

/** A duration (ms) in minutes, short ("12 min") or long ("12 minutes"). */
public final class DurationFormatter {
    public String format(long millis, boolean shortForm) {
        long minutes = Math.max(1, Math.round(millis / 60000.0));
        return minutes + (shortForm ? " min" : " minutes");
    }
}
