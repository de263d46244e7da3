package app.driver;

import app.config.TlsConfig;

/**
 * The screen of the driver's summary.
 */
public final class SummaryScreen extends DriverScreen {

    public SummaryScreen(TlsConfig context) {
        super(context);
    }
}
