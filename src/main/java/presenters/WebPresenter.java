package presenters;

import config.TlsConfig;

/** The presenter of a web page screen; it keeps the payment screen it opened last. */
public class WebPresenter {
    public final TlsConfig screenContext;
    public WebPaymentScreen paymentScreen;

    public WebPresenter(TlsConfig screenContext) {
        this.screenContext = screenContext;
    }
}
