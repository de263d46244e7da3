package app.driver;

import network.Request;
import tls.TlsConfig;

/** The request that opens the driver's session. */
public class SessionRequest extends Request {
    public final TlsConfig tlsConfig;
    public final boolean open;

    public SessionRequest(TlsConfig tlsConfig, boolean open) {
        this.tlsConfig = tlsConfig;
        this.open = open;
    }
}
