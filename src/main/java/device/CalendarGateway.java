/*
 * Opens the device's calendar app with a new event filled in from a CalendarEntry; this code
 * writes nothing to the calendar itself.
 */
package device;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import schedule.CalendarEntry;

/** The device's calendar: events are added through the calendar app. */
public final class CalendarGateway {
    public final Context context;

    public CalendarGateway(Context context) {
        this.context = context;
    }

    public void insert(CalendarEntry entry) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, entry.title);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, entry.time);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, entry.location);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, entry.startTime);
        // The end time is sent only for a positive duration; for example, a start of 1000 ms and a
        // duration of 3600000 give an end of 3601000.
        if (entry.duration > 0) intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, entry.startTime + entry.duration);
        // NEW_TASK is needed because the context may not be an activity, and starting an activity
        // from a non-activity context without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
