/*
 * Turns one list of items into a presenter or screen on each get call, with the type and back
 * transition picked by the id given at construction. Each branch passes the CaptchaListener's TLS
 * config and the same items reference to the constructor.
 */
package app.navigation;

import java.util.List;
import java.util.function.Supplier;

import app.payment.flow.TopUpPresenter;

import driverscreens.ListPresenter;
import app.driver.PaymentMethodsScreen;

import methods.MethodListPresenter;

import transitions.Transition;

public final class ListRouteSupplier implements Supplier {
    public final int id;
    public final CaptchaListener listener;
    public final List items;

    public ListRouteSupplier(CaptchaListener listener, List items, int id) {
        this.id = id;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                TopUpPresenter topUpPresenter = new TopUpPresenter(this.listener.tlsConfig, this.items);
                // The only branch here that fades on back.
                topUpPresenter.backTransition = Transition.FADE;
                return topUpPresenter;
            case 1:
                CaptchaListener captchaListener = this.listener;
                ListPresenter listPresenter = new ListPresenter(captchaListener.tlsConfig, this.items);
                listPresenter.backTransition = Transition.TO_BOTTOM;
                return listPresenter;
            case 2:
                PaymentMethodsScreen paymentMethodsScreen = new PaymentMethodsScreen(this.listener.tlsConfig, this.items);
                paymentMethodsScreen.backTransition = Transition.LEFT_TO_RIGHT;
                return paymentMethodsScreen;
            // Same ListPresenter as id 1, but backTransition is left unset, so the presenter keeps
            // its own default.
            case 3:
                CaptchaListener captchaListener2 = this.listener;
                return new ListPresenter(captchaListener2.tlsConfig, this.items);
            // Reached by id 4 and by any value outside 0 to 3.
            default:
                MethodListPresenter methodListPresenter = new MethodListPresenter(this.listener.tlsConfig, this.items);
                methodListPresenter.backTransition = Transition.LEFT_TO_RIGHT;
                return methodListPresenter;
        }
    }
}
