package app.driver;

import app.config.TlsConfig;

/**
 * The screen of a setting the driver turns on or off.
 */
public final class ToggleScreen extends DriverScreen {

    public ToggleScreen(TlsConfig context) {
        super(context);
    }
}
