/*
 * Config flag for the background trace event count; only the full name is overridden here.
 */
package app.perf.config;

import config.TimeUtils;

public final class TraceEventCountBgFlag extends TimeUtils {
    public static TraceEventCountBgFlag instance;

    @Override
    public final String getFullName() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
