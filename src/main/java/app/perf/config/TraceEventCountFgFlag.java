/*
 * Config flag for the foreground trace event count; only the full name is overridden here.
 */
package app.perf.config;

import config.TimeUtils;

public final class TraceEventCountFgFlag extends TimeUtils {
    public static TraceEventCountFgFlag instance;

    @Override
    public final String getFullName() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
