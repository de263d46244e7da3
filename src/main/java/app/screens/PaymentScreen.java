package app.screens;

import app.config.TlsConfig;
import app.driver.BasePresenter;

/** A driver presenter that follows a payment: its outcome is dispatched to the screen (PaymentEvent). */
public abstract class PaymentScreen extends BasePresenter {
    public PaymentScreen(TlsConfig screenData) {
        super(screenData);
    }
}
