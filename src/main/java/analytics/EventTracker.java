package analytics;

import java.util.ArrayList;
import java.util.List;

/** The app's analytics events, in the order tracked. */
public final class EventTracker {
    public static final List<String> tracked = new ArrayList<>();

    private EventTracker() {
    }

    public static synchronized void track(String event) {
        tracked.add(event);
    }
}
