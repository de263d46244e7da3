package app.analytics;

import java.util.LinkedHashMap;

/** Named values sent with one analytics event. */
public abstract class EventParams {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
}
