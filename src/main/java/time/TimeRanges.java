package time;

import app.common.CommonStrings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A time range as "from – to" in hours and minutes of its zone (the device's when none). */
public final class TimeRanges {
    private TimeRanges() {
    }

    public static String format(Long start, Long end, String zone, CommonStrings strings) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        if (zone != null) {
            format.setTimeZone(TimeZone.getTimeZone(zone));
        }
        String from = start == null ? null : format.format(new Date(start));
        String to = end == null ? null : format.format(new Date(end));
        if (from == null || to == null) {
            return from != null ? from : to;
        }
        return strings.getTimeRange(from, to);
    }
}
