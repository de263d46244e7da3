package screenbuilders;

import config.TlsConfig;

/** Builds screens in its screen context. */
public class ScreenBuilder {
    public final TlsConfig screenContext;

    public ScreenBuilder(TlsConfig screenContext) {
        this.screenContext = screenContext;
    }
}
