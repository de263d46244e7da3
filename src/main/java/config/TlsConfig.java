package config;

import app.component.AppComponent;

/** The screen context the screens are built in (a kind of tls.TlsConfig). */
public class TlsConfig extends tls.TlsConfig {
    public TlsConfig(AppComponent component) {
        super(component);
    }
}
