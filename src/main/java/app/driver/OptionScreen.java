package app.driver;

import app.config.TlsConfig;

/**
 * The screen of an option of the driver's settings.
 */
public final class OptionScreen extends DriverScreen {
    public final boolean bottomSheet;

    public OptionScreen(TlsConfig context, boolean bottomSheet) {
        super(context);
        this.bottomSheet = bottomSheet;
    }
}
