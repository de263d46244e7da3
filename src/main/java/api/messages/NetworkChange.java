package api.messages;

/** The device's network changed; networkType is a ConnectivityManager.TYPE_* value or -1. */
public final class NetworkChange {
    public final int networkType;

    public NetworkChange(int networkType) {
        this.networkType = networkType;
    }
}
