package app.driver;

import app.config.TlsConfig;

/**
 * The screen of adding a receipt.
 */
public final class AddReceiptScreen extends DriverScreen {

    public AddReceiptScreen(TlsConfig context) {
        super(context);
    }
}
