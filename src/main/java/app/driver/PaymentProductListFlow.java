package app.driver;

import app.config.TlsConfig;

/**
 * The screen of the payment products.
 */
public final class PaymentProductListFlow extends DriverScreen {

    public PaymentProductListFlow(TlsConfig context) {
        super(context);
    }
}
