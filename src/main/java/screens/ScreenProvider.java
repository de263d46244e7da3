package screens;

import config.TlsConfig;

/** Provides the screen context screens are built in. */
public class ScreenProvider {
    public final TlsConfig screenContext;

    public ScreenProvider(TlsConfig screenContext) {
        this.screenContext = screenContext;
    }
}
