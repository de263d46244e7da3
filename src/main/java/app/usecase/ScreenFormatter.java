/*
 * Formats an epoch-millisecond time as a medium date with a short time in the device's default
 * locale; a null time gives empty text.
 */
package app.usecase;

import java.text.DateFormat;
import java.util.Date;

/** Formats times for the driver's screens in the device's locale. */
public final class ScreenFormatter {
    public Formatted format(Long time) {
        return new Formatted(time == null ? "" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(time)));
    }

    public static final class Formatted {
        private final String text;

        Formatted(String text) {
            this.text = text;
        }

        public String asText() {
            return text;
        }
    }
}
