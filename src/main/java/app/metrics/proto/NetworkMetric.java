package app.metrics.proto;

import java.util.HashMap;
import java.util.Map;

/** One network request's metric: response facts, completion time and attributes. */
public final class NetworkMetric {
    /** Builds a metric; copyOnWrite keeps a built metric from changing under its holder. */
    public static final class Builder {
        public NetworkMetric instance = new NetworkMetric();

        public final void copyOnWrite() {
            NetworkMetric copy = new NetworkMetric();
            copy.responseCode = instance.responseCode;
            copy.contentType = instance.contentType;
            copy.contentLength = instance.contentLength;
            copy.completionTimeMillis = instance.completionTimeMillis;
            copy.attributes.putAll(instance.attributes);
            instance = copy;
        }
    }

    public int responseCode;
    public String contentType;
    public long contentLength;
    public long completionTimeMillis;
    public final Map<String, String> attributes = new HashMap<>();

    public static Map<String, String> attributes(NetworkMetric metric) {
        return metric.attributes;
    }
}
