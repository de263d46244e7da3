package format;

/** A time to wait (ms) in whole minutes. */
public final class TimeFormatter {
    public String format(long millis) {
        return (millis / 60000L) + " min";
    }
}
