package presenters;

import config.TlsConfig;

import domain.WebPayment;

import screens.Request;

/** The screen of a payment made on a web page. */
public class WebPaymentScreen extends Request {
    public final WebPresenter presenter;
    public final WebPayment payment;

    public WebPaymentScreen(WebPresenter presenter, TlsConfig screenContext, WebPayment payment) {
        super(screenContext);
        this.presenter = presenter;
        this.payment = payment;
    }
}
