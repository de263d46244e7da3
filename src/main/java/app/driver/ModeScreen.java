package app.driver;

import app.config.TlsConfig;

/**
 * The screen of the driver's working mode.
 */
public final class ModeScreen extends DriverScreen {
    public final boolean bottomSheet;

    public ModeScreen(TlsConfig context, boolean bottomSheet) {
        super(context);
        this.bottomSheet = bottomSheet;
    }
}
