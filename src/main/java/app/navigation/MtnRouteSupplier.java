/*
 * Builds a MobileMoneyPresenter for a FormState and payment method type, always with a to-bottom
 * back transition. One constructor fixes the type to BY_MTN and the id to 0. The other takes the
 * type as an argument and sets the id to 1.
 */
package app.navigation;

import api.messages.PaymentMethodType;

import app.payment.FormState;

import mobilemoney.MobileMoneyPresenter;

import transitions.Transition;

import java.util.function.Supplier;

public final class MtnRouteSupplier implements Supplier {
    public final int id;
    public final CaptchaListener listener;
    public final FormState formState;
    public final PaymentMethodType paymentMethodType;

    public MtnRouteSupplier(CaptchaListener listener, FormState formState) {
        this.id = 0;
        this.listener = listener;
        this.formState = formState;
        this.paymentMethodType = PaymentMethodType.BY_MTN;
    }

    @Override
    public final Object get() {
        // Both ids yield the same presenter, so the id only records which constructor was used.
        switch (this.id) {
            case 0:
                MobileMoneyPresenter presenter = new MobileMoneyPresenter(this.listener.tlsConfig, this.formState, this.paymentMethodType);
                presenter.backTransition = Transition.TO_BOTTOM;
                return presenter;
            default:
                MobileMoneyPresenter presenter2 = new MobileMoneyPresenter(this.listener.tlsConfig, this.formState, this.paymentMethodType);
                presenter2.backTransition = Transition.TO_BOTTOM;
                return presenter2;
        }
    }

    /**
     * Lets callers pass any payment method type instead of the fixed BY_MTN.
     */
    public MtnRouteSupplier(CaptchaListener listener, FormState formState, PaymentMethodType paymentMethodType) {
        this.id = 1;
        this.listener = listener;
        this.formState = formState;
        this.paymentMethodType = paymentMethodType;
    }
}
