/*
 * Config flag for the foreground session memory-capture interval in milliseconds, giving its full
 * name and short key; the static field can hold a shared instance.
 */
package app.perf.config;

import config.TimeUtils;

public final class SessionMemoryCaptureFgFlag extends TimeUtils {
    public static SessionMemoryCaptureFgFlag instance;

    @Override
    public final String getFullName() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getKey() {
        return "sessions_memory_capture_frequency_fg_ms";
    }
}
