/*
 * Carries what the request that opens the driver's session needs: its TLS config, an open flag,
 * and two transitions.
 */
package app.driver;

import network.Request;
import tls.TlsConfig;
import transitions.Transition;

/** The request that opens the driver's session. */
public class SessionRequest extends Request {
    public final TlsConfig tlsConfig;
    public final boolean open;
    /**
     * These transitions are not final, so they can be set after construction.
     */
    public Transition backTransition;
    public Transition closeTransition;

    public SessionRequest(TlsConfig tlsConfig, boolean open) {
        this.tlsConfig = tlsConfig;
        this.open = open;
    }
}
