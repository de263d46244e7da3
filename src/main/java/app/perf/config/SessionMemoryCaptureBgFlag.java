/*
 * Config flag for the background session memory-capture interval in milliseconds, giving its full
 * name and short key; the static field can hold a shared instance.
 */
package app.perf.config;

import config.TimeUtils;

public final class SessionMemoryCaptureBgFlag extends TimeUtils {
    public static SessionMemoryCaptureBgFlag instance;

    @Override
    public final String getFullName() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getKey() {
        return "sessions_memory_capture_frequency_bg_ms";
    }
}
