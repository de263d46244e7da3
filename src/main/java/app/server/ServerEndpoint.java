package app.server;

/** A server address probed for a connection, with an optional label and the network type used. */
public final class ServerEndpoint {
    public final String url;
    public final String label;
    /** A ConnectivityManager.TYPE_* value, or -1 when unknown. */
    public final int networkType;

    public ServerEndpoint(String url, String label, int networkType) {
        this.url = url;
        this.label = label;
        this.networkType = networkType;
    }

    public final String describe() {
        return label == null ? url : url + "(" + label + ")";
    }
}
