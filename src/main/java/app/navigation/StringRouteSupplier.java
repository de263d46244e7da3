/*
 * Creates a PaymentLinkPresenter from two strings and the CaptchaListener's TLS config each time
 * get is called.
 */
package app.navigation;

import payment.PaymentLinkPresenter;

import java.util.function.Supplier;

public final class StringRouteSupplier implements Supplier {
    public final int id;
    public final CaptchaListener listener;
    public final String firstValue;
    public final String secondValue;

    public StringRouteSupplier(CaptchaListener listener, String firstValue, String secondValue, int id) {
        this.id = id;
        this.listener = listener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object get() {
        // Both branches build the same presenter, so the id has no effect; the strings keep the
        // order given to the constructor.
        switch (this.id) {
            case 0:
                return new PaymentLinkPresenter(this.listener.tlsConfig, this.firstValue, this.secondValue);
            default:
                return new PaymentLinkPresenter(this.listener.tlsConfig, this.firstValue, this.secondValue);
        }
    }
}
