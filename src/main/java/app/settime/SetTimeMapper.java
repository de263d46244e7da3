/*
 * Turns a time of day, given in minutes past midnight, into epoch milliseconds for that time on
 * the current day in the default time zone.
 */
package app.settime;

import app.coordinator.BaseCoordinator;

import java.util.Calendar;
import java.util.function.Function;

/** The picked time of day (minutes past midnight) as that time today, in milliseconds. */
public final class SetTimeMapper implements Function<Object, Object> {
    public final BaseCoordinator owner;
    public final int kind;

    public SetTimeMapper(BaseCoordinator owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object minutes) {
        // Starts from the current instant, so the date stays today's. A non-Integer input throws
        // ClassCastException at the casts below.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, ((Integer) minutes) / 60);
        calendar.set(Calendar.MINUTE, ((Integer) minutes) % 60);
        // Seconds and milliseconds are cleared. For example, 615 minutes gives hour 10 and minute
        // 15, so the result is 10:15:00.000 today.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
