package app.ui;

import app.config.TlsConfig;

/** What a screen's component is built in: the screen data of its presenter. */
public final class ScreenScope {
    public final TlsConfig config;

    public ScreenScope(TlsConfig config) {
        this.config = config;
    }
}
