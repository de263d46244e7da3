package app.presentation.base;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Names of dates in the user's locale.
 */
public final class DateNames {
    /** The stand-alone name of the month the time falls in, e.g. "January". */
    public String monthName(long timeMillis) {
        return new SimpleDateFormat("LLLL").format(new Date(timeMillis));
    }
}
