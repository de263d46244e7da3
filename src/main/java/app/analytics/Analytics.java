package app.analytics;

import app.logging.Logger;
import app.tracking.EventTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Where analytics events go. */
public interface Analytics {
    void logEvent(String name, Map<String, Object> params);

    /** Analytics' own log: warnings and errors go to the system log. */
    Logger logger = new Logger() {
        @Override
        public void warn(String message) {
            android.util.Log.w("Analytics", message);
        }

        @Override
        public void error(String message, Throwable error) {
            android.util.Log.e("Analytics", message, error);
        }
    };

    /** The tracker set in Trackers, if any. */
    Supplier<Object> trackerSupplier = () -> Trackers.tracker;

    /** Sends the named event through the tracker; without one nothing is sent. */
    static void track(String name) {
        Object tracker = trackerSupplier.get();
        if (tracker instanceof EventTracker) {
            ((EventTracker) tracker).send(0, name, new HashMap<>(), new HashMap<>());
        }
    }

    /** Sends the named event. */
    static void logEvent(String name) {
        track(name);
    }

    /** Sends the named event with its values; without a tracker nothing is sent. */
    static void logEventWithParams(String name, EventParams params) {
        Object tracker = trackerSupplier.get();
        if (tracker instanceof EventTracker) {
            ((EventTracker) tracker).send(0, name, new HashMap<>(params.values), new HashMap<>());
        }
    }

    /** The app's event tracker. */
    final class Trackers {
        public static volatile Object tracker;

        private Trackers() {
        }
    }
}
