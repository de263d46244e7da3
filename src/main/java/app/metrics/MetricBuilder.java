/*
 * Collects one network metric's fields in a NetworkMetric.Builder and, on build, adds the finished
 * metric to a list shared by the process. Each setter first calls copyOnWrite, so later setters do
 * not change a metric that build already handed out.
 */
package app.metrics;

import app.metrics.proto.NetworkMetric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Fills in a network metric; build() hands it to the recorded metrics. */
public final class MetricBuilder {
    /**
     * One list for every builder; the copy-on-write list lets readers iterate while other threads
     * add to it.
     */
    public static final List<NetworkMetric> recorded = new CopyOnWriteArrayList<>();

    public final NetworkMetric.Builder protoBuilder = new NetworkMetric.Builder();

    public final void setResponseCode(int code) {
        protoBuilder.copyOnWrite();
        protoBuilder.instance.responseCode = code;
    }

    public final void setContentType(String type) {
        protoBuilder.copyOnWrite();
        protoBuilder.instance.contentType = type;
    }

    public final void setContentLength(long length) {
        protoBuilder.copyOnWrite();
        protoBuilder.instance.contentLength = length;
    }

    public final void setCompletionTime(long millis) {
        protoBuilder.copyOnWrite();
        protoBuilder.instance.completionTimeMillis = millis;
    }

    public final NetworkMetric build() {
        // Keeps the current instance, then swaps in a copy of it, so the returned and recorded
        // metric stays as built even if this builder is set again (a later setResponseCode changes
        // only the copy).
        NetworkMetric metric = protoBuilder.instance;
        protoBuilder.copyOnWrite();
        recorded.add(metric);
        return metric;
    }
}
