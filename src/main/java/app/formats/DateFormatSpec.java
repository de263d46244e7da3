package app.formats;

/** How a date is written, as a pattern. */
public final class DateFormatSpec {
    public final String pattern;

    public DateFormatSpec(String pattern) {
        this.pattern = pattern;
    }
}
