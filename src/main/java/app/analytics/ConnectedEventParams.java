/*
 * Fills an analytics event's values with the connection's origin, its type and whether it ran over
 * a VPN.
 */
package app.analytics;

/** Values of a server-connected event. */
public final class ConnectedEventParams extends EventParams {
    public ConnectedEventParams(String origin, String connectionType, boolean vpn) {
        values.put("origin", origin);
        values.put("connection_type", connectionType);
        values.put("connection_with_vpn", vpn);
    }
}
