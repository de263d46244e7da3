package app.metrics;

import java.util.concurrent.ConcurrentHashMap;

/** Tracks one request's metric and attributes; completed once its metric is final. */
public final class RequestTracker {
    public final MetricBuilder builder = new MetricBuilder();
    public final ConcurrentHashMap<String, String> attributes = new ConcurrentHashMap<>();
    public final Clock clock;
    public boolean completed;

    public RequestTracker(Clock clock) {
        this.clock = clock;
    }
}
