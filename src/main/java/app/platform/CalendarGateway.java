/*
 * Opens the device calendar's insert screen for one CalendarEvent. The event's title, its time
 * text (as the description) and its location are filled into an insert intent, which is started
 * from the held context.
 */
package app.platform;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import app.calendar.CalendarEvent;

/** The device's calendar app, reached by an insert intent. */
public final class CalendarGateway {
    public final Context context;

    public CalendarGateway(Context context) {
        this.context = context;
    }

    public void insert(CalendarEvent event) {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the held context is not an
        // activity. Starting an activity from a non-activity context without it throws.
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, event.title)
                .putExtra(CalendarContract.Events.DESCRIPTION, event.timeText)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The begin time is added only when the event has a start time; unboxing a null start time
        // would throw.
        if (event.startTime != null) intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startTime.longValue());
        context.startActivity(intent);
    }
}
