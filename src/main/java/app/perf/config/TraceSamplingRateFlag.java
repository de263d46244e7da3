/*
 * Config flag for the trace sampling rate; only the full name is overridden here.
 */
package app.perf.config;

import config.TimeUtils;

public final class TraceSamplingRateFlag extends TimeUtils {
    public static TraceSamplingRateFlag instance;

    @Override
    public final String getFullName() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
