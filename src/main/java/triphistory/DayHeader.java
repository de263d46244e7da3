package triphistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A day section's header: the day's start in milliseconds. */
public class DayHeader {
    public final long dayStart;

    public DayHeader(long dayStart) {
        this.dayStart = dayStart;
    }

    @Override
    public String toString() {
        return new SimpleDateFormat("EEE, d MMM yyyy", Locale.US).format(new Date(dayStart));
    }
}
