package app.analytics;

import java.util.Map;

/** Where analytics events go. */
public interface Analytics {
    void logEvent(String name, Map<String, Object> params);
}
