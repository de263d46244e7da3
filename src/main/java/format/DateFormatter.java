package format;

import java.text.DateFormat;

/** Dates and times as the device shows them. */
public final class DateFormatter {
    public final DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
}
