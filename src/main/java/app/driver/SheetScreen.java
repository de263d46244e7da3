package app.driver;

import app.config.TlsConfig;

/**
 * The screen of a bottom sheet of actions.
 */
public final class SheetScreen extends DriverScreen {

    public SheetScreen(TlsConfig context) {
        super(context);
    }
}
