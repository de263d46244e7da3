package driverscreens;

import tls.TlsConfig;

/**
 * The screen of the driver session's status.
 */
public final class SessionStatusPresenter {
    public final TlsConfig tlsConfig;
    public final boolean enabled;

    public SessionStatusPresenter(TlsConfig tlsConfig, boolean enabled) {
        this.tlsConfig = tlsConfig;
        this.enabled = enabled;
    }
}
