package app.driver;

import app.config.TlsConfig;

/**
 * The screen of a status section (1 profile, 2 settings).
 */
public final class DeliveryStatusScreen extends DriverScreen {
    public final int section;

    public DeliveryStatusScreen(TlsConfig context, int section) {
        super(context);
        this.section = section;
    }
}
