package tls;

import app.component.AppComponent;

/** The screen context a request or presenter is built for: the app's graph it takes them from. */
public class TlsConfig extends app.core.TlsConfig {
    public AppComponent component;

    public TlsConfig() {
        super(null);
    }

    public TlsConfig(AppComponent component) {
        super(null);
        this.component = component;
    }
}
