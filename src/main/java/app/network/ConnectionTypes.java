/*
 * Maps an endpoint's recorded network type, a ConnectivityManager TYPE_* constant, to a short
 * lowercase label for reporting.
 */
package app.network;

import android.net.ConnectivityManager;

import app.server.ServerEndpoint;

/** Name of the network type an endpoint was reached over; empty when unknown. */
public final class ConnectionTypes {
    private ConnectionTypes() {
    }

    public static String typeOf(ServerEndpoint endpoint) {
        switch (endpoint.networkType) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_VPN:
                return "vpn";
            // Any other value, including other ConnectivityManager types, lands here, so the
            // caller gets an empty name rather than an error.
            default:
                return "";
        }
    }
}
