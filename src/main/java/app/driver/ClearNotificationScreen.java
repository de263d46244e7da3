package app.driver;

import app.config.TlsConfig;

/**
 * The screen of notifications (0 the ladder, 1 support channels).
 */
public final class ClearNotificationScreen extends DriverScreen {
    public final int section;

    public ClearNotificationScreen(TlsConfig context, int section) {
        super(context);
        this.section = section;
    }
}
