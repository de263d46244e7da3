/*
 * Asks the system connectivity service on each call, so the answer reflects the network active at
 * that moment; nothing is cached.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Tells whether the active network goes through a VPN. */
public final class VpnDetector {
    public final Context context;

    public VpnDetector(Context context) {
        this.context = context;
    }

    public final boolean isVpnActive() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Null capabilities, as when no network is active, count as no VPN.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
