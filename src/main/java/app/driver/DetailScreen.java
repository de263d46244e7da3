package app.driver;

import app.config.TlsConfig;

/**
 * The screen of a detail of the account (credit).
 */
public final class DetailScreen extends DriverScreen {
    public final Object detail;

    public DetailScreen(TlsConfig context, Object detail) {
        super(context);
        this.detail = detail;
    }
}
