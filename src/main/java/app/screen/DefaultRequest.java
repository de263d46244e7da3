package app.screen;

import app.config.TlsConfig;
import app.driver.DriverScreen;

/**
 * The screen a request opens when it names no other: the driver's feedback form.
 */
public final class DefaultRequest extends DriverScreen {

    public DefaultRequest(TlsConfig context) {
        super(context);
    }
}
