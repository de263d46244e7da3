package services;

import android.content.Context;

/**
 * Watches the device's network for the app.
 */
public final class NetworkMonitor {
    public final Context context;

    public NetworkMonitor(Context context) {
        this.context = context;
    }
}
