package payment;

import app.payment.FormState;

import tls.TlsConfig;

import transitions.Transition;

/** The screen of an order's payment form: the order's form and the session's (or null). */
public final class PaymentFormPresenter {
    public final TlsConfig screen;
    public final FormState orderForm;
    public final FormState sessionForm;
    public Transition backTransition;

    public PaymentFormPresenter(TlsConfig screen, FormState orderForm, FormState sessionForm) {
        this.screen = screen;
        this.orderForm = orderForm;
        this.sessionForm = sessionForm;
    }
}
