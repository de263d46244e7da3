package payment;

import tls.TlsConfig;

/** The screen that opens a payment link: the link and its title, in the order given. */
public final class PaymentLinkPresenter {
    public final TlsConfig screen;
    public final String firstValue;
    public final String secondValue;

    public PaymentLinkPresenter(TlsConfig screen, String firstValue, String secondValue) {
        this.screen = screen;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
