/*
 * Records one timed trace: creation stamps startMillis, callers add string attributes and numeric
 * counters while it is open, and the first stop() stamps stopMillis and hands the trace to its
 * sink. Any later stop() does nothing, because stopMillis is then no longer negative.
 */
package api.messages;

import java.util.HashMap;
import java.util.Map;

/**
 * A named performance trace: string attributes and counters, open from creation until stop().
 * Stopped traces are handed to the sink given at creation.
 */
public final class PerformanceTrace {
    public interface Sink {
        void onStopped(PerformanceTrace trace);
    }

    public final String name;
    public final Map<String, String> attributes = new HashMap<>();
    public final Map<String, Long> metrics = new HashMap<>();
    public final long startMillis;
    /**
     * -1 marks the trace as still open; stop() tests for a negative value, so the sink is told at
     * most once.
     */
    public long stopMillis = -1L;
    public final Sink sink;

    public PerformanceTrace(String name, Sink sink) {
        this.name = name;
        this.sink = sink;
        this.startMillis = System.currentTimeMillis();
    }

    public final void putAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public final void incrementMetric(String key, long by) {
        // Adds by to the counter, starting it at by when the key is absent: incrementing by 3 and
        // then by 4 leaves 7.
        metrics.merge(key, by, Long::sum);
    }

    public final void resetMetric(String key) {
        // Puts 0 even for a key never incremented, so the key still appears in metrics.
        metrics.put(key, 0L);
    }

    public final void stop() {
        if (stopMillis < 0) {
            stopMillis = System.currentTimeMillis();
            if (sink != null) {
                sink.onStopped(this);
            }
        }
    }
}
