package mobilemoney;

import api.messages.PaymentMethodType;

import app.payment.FormState;

import tls.TlsConfig;

import transitions.Transition;

/** The mobile-money account screen (MTN, M-Pesa) for an account: its result is read when it closes. */
public class MobileMoneyPresenter extends app.presentation.Request {
    public final TlsConfig screen;
    public final FormState account;
    public final PaymentMethodType method;
    /** How the screen slides out on back. */
    public Transition backTransition;
    public Object result;

    public MobileMoneyPresenter(TlsConfig screen, FormState account, PaymentMethodType method) {
        this.screen = screen;
        this.account = account;
        this.method = method;
    }
}
