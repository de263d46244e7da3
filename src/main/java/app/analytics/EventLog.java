package app.analytics;

import android.util.Log;

/** Sends analytics events to the analytics set here (the Android log until one is set). */
public final class EventLog {
    public static Analytics analytics = (name, params) -> Log.i("EventLog", name + " " + params);

    private EventLog() {
    }

    public static void log(String name, EventParams params) {
        analytics.logEvent(name, params.values);
    }
}
