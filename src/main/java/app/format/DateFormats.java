package app.format;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The date formats of the screens, in the device's zone and locale. */
public final class DateFormats {
    public final DateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
    public final DateFormat startDateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
    public final DateFormat timeZoneFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final DateFormat blockedUntilFormat = new SimpleDateFormat("d MMM HH:mm", Locale.getDefault());
}
