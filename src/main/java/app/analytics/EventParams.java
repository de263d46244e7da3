package app.analytics;

import java.util.LinkedHashMap;

/** Named values sent with one analytics event. */
public class EventParams {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    protected EventParams() {
    }

    /** Kind 2: an on/off switch, sent as "enabled". */
    public EventParams(boolean enabled, int kind) {
        values.put("enabled", enabled);
    }
}
