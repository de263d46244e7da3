package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Push-message events: the name is the prefix (e.g. "DEV_FCM_") followed by what happened. */
public final class PushAnalytics {
    private PushAnalytics() {
    }

    public static void logEvent(FirebaseAnalytics analytics, String prefix, String event) {
        analytics.logEvent(prefix + event, null);
    }
}
