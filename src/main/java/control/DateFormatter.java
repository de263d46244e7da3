/*
 * Turns epoch milliseconds into medium date and short time text in the device's default locale.
 */
package control;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats an order's time for the main screen. */
public final class DateFormatter {
    public Formatted format(long time) {
        // Building the DateFormat on each call picks up the current default locale and shares no
        // formatter between threads.
        return new Formatted(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(new Date(time)));
    }

    /** A formatted time. */
    public static final class Formatted {
        private final String text;

        public Formatted(String text) {
            this.text = text;
        }

        public String text() {
            return text;
        }
    }
}
