package app.config;

import app.session.DriverSession;

/**
 * The screen data a driver presenter is built with: the session it runs in.
 */
public class TlsConfig extends tls.TlsConfig {
    public final DriverSession session;

    public TlsConfig(DriverSession session) {
        this.session = session;
    }
}
