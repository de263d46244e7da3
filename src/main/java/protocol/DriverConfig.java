package protocol;

import app.payment.Currency;

/** The driver's settings from the server. */
public final class DriverConfig {
    public Currency currency;
}
