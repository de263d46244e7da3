package app.analytics;

/** Values of an event about one host; kind is the event's variant. */
public final class HostEventParams extends EventParams {
    public HostEventParams(String host, int kind) {
        values.put("host", host);
    }
}
