package screencatalog;

import config.TlsConfig;

/** Builds screens in its screen context. */
public class ScreenCatalog {
    public final TlsConfig screenContext;

    public ScreenCatalog(TlsConfig screenContext) {
        this.screenContext = screenContext;
    }
}
