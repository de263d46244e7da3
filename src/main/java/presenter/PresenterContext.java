package presenter;

import app.config.TlsConfig;

/** The context a screen presenter is built in: the driver session of the router that builds it. */
public class PresenterContext extends TlsConfig {
    public PresenterContext(tls.TlsConfig screen) {
        super(((TlsConfig) screen).session);
    }
}
