package time;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.DurationLocale;

/** Formats times of day for the driver's locale. */
public final class TimeFormatter {
    public Format formatterFor(DurationLocale locale) {
        return new Format(locale.locale);
    }

    public static final class Format {
        public final java.util.Locale locale;

        Format(java.util.Locale locale) {
            this.locale = locale;
        }

        /** The time of day, hours and minutes only when short. */
        public String format(long millis, boolean shortForm) {
            return new SimpleDateFormat(shortForm ? "HH:mm" : "HH:mm:ss", locale).format(new Date(millis));
        }
    }
}
