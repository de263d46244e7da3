package app.analytics;

/** Values of an event about a whole probe round; kind is the event's variant. */
public final class ProbeEventParams extends EventParams {
    public ProbeEventParams(int kind, String origin, boolean hasInternet) {
        values.put("origin", origin);
        values.put("has_internet", hasInternet);
    }
}
