package app.navigation;

import tls.TlsConfig;

/** The router host: the screen context that the screens it opens are built in. */
public class CaptchaListener extends app.host.ScreenHost {
    public final TlsConfig tlsConfig;
    /** Opens the screens (RouteConsumer casts it to the app's or the driver's navigator). */
    public navigation.Navigator navigator;

    public CaptchaListener(TlsConfig tlsConfig) {
        this.tlsConfig = tlsConfig;
    }
}
