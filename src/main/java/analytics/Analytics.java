package analytics;

import components.EventOptions;

/** The app's analytics events: each is recorded in the app's event log. */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String name) {
        EventLog.track(name);
    }

    public static void logEventWithOptions(String name, EventOptions options) {
        EventLog.track(name);
    }
}
