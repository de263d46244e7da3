package app.core;

import app.host.HostActivity;

/**
 * The screen context a presenter is built for: the Activity that hosts it (null before one is
 * attached).
 */
public class TlsConfig {
    public final HostActivity host;

    public TlsConfig(HostActivity host) {
        this.host = host;
    }
}
