package tls;

import app.component.AppComponent;

/** The screen context a request or presenter is built for: the app's graph it takes them from. */
public class TlsConfig {
    public AppComponent component;

    public TlsConfig() {
    }

    public TlsConfig(AppComponent component) {
        this.component = component;
    }
}
