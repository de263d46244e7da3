package app.payment.flow;

import app.config.TlsConfig;
import app.driver.DriverScreen;

/**
 * The screen of the driver's billing details.
 */
public final class BillingDetailsScreen extends DriverScreen {

    public BillingDetailsScreen(TlsConfig context) {
        super(context);
    }
}
