/*
 * Config flag for the session sampling rate, whose short key names it as a percentage; the static
 * field can hold a shared instance.
 */
package app.perf.config;

import config.TimeUtils;

public final class SessionSamplingRateFlag extends TimeUtils {
    public static SessionSamplingRateFlag instance;

    @Override
    public final String getFullName() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String getKey() {
        return "sessions_sampling_percentage";
    }
}
