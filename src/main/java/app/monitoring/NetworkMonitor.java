package app.monitoring;

import java.util.concurrent.ConcurrentHashMap;

/** Latest network facts by name (HAS_INTERNET, CONNECTION_SERVER, ...), for diagnostics. */
public final class NetworkMonitor {
    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public final void putValue(String key, String value) {
        values.put(key, value);
    }
}
