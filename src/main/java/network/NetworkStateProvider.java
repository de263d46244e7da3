package network;

import android.content.Context;
import android.content.SharedPreferences;

import device.DeviceIdProvider;

/**
 * Remote-config fetch state. Made from the device (which gives the metadata preferences) and then
 * wrapped with the platform (kind 15); the wrapper reads through the inner one.
 */
public final class NetworkStateProvider {
    public static final String PREFS = "remote_config_metadata";
    public static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";

    public final int kind;
    public final NetworkStateProvider source;
    public final CaptchaPlatform platform;
    public final SharedPreferences metadata;

    public NetworkStateProvider(DeviceIdProvider device) {
        this.kind = 0;
        this.source = null;
        this.platform = null;
        this.metadata = device.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public NetworkStateProvider(int kind, NetworkStateProvider source, CaptchaPlatform platform) {
        this.kind = kind;
        this.source = source;
        this.platform = platform;
        this.metadata = source.metadata;
    }

    /** Time of the last successful fetch, 0 when there was none. */
    public final long getLastFetchTimeMillis() {
        return metadata.getLong(LAST_FETCH_TIME, 0L);
    }
}
