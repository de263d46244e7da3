// Stand-in for the Play services measurement flag holders (server-set flags): values by kind.
package app.crash;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for the measurement library's flag holders, which the server configures: flag
 * values by the kind that reads them. load() marks them read; an unset flag gives its default.
 */
public final class MeasurementFlags {
    public static final ConcurrentHashMap<Integer, Object> values = new ConcurrentHashMap<>();
    public static volatile boolean loaded;

    private MeasurementFlags() {
    }

    public static void load() {
        loaded = true;
    }

    public static Object read(int kind, Object defaultValue) {
        Object value = values.get(kind);
        return value != null ? value : defaultValue;
    }
}
