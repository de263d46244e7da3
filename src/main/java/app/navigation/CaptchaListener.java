package app.navigation;

import tls.TlsConfig;

/** The router host: the screen context that the screens it opens are built in. */
public class CaptchaListener {
    public final TlsConfig tlsConfig;

    public CaptchaListener(TlsConfig tlsConfig) {
        this.tlsConfig = tlsConfig;
    }
}
