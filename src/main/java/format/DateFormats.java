/*
 * Date patterns of the list rows, fixed to US English so month and day names don't follow the
 * device locale.
 */
package format;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The date formats of the list rows. */
public class DateFormats {
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
    /**
     * Day, then the full month name, as in "5 March"; fullFormat adds the four-digit year.
     */
    public final SimpleDateFormat sameYearFormat = new SimpleDateFormat("d MMMM", Locale.US);
    public final SimpleDateFormat fullFormat = new SimpleDateFormat("d MMMM yyyy", Locale.US);
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.US);
}
