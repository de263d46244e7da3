/*
 * Creates order-related presenters for one OrderTrip on each get call, with the type chosen by the
 * id given at construction. Most branches pass the CaptchaListener's TLS config and the trip. The
 * payment-form branches also read the order's FormState and, when the trip's OrderSession has a
 * current state with details, that state's FormState. The order-details branch instead builds its
 * context from the Activity of the listener's navigator, which must then be an
 * ActivityPageNavigator.
 */
package app.navigation;

import app.payment.FormState;

import app.driver.PaymentPresenter;
import orderdetails.OrderDetailsPresenter;
import orderdetails.OrderDetailsStates;

import app.navigation.activity.ActivityPageNavigator;
import app.screen.ScreenContext;
import driverscreens.OrderSummaryPresenter;
import driverscreens.OrderPresenter;

import app.trip.OrderTrip;

import messages.SessionDetails;
import messages.SessionState;

import order.OrderSession;

import presenter.PresenterContext;

import payment.PaymentFormPresenter;

import driver.offer.Engine;

import transitions.Transition;

import java.util.function.Supplier;

public final class RouteSupplier implements Supplier {
    public final int id;
    public final CaptchaListener listener;
    public final OrderTrip trip;

    public RouteSupplier(CaptchaListener listener, OrderTrip trip, int id) {
        this.id = id;
        this.listener = listener;
        this.trip = trip;
    }

    @Override
    public final Object get() {
        // Hold the optional session details read by ids 1 and 2.
        SessionDetails details;
        SessionDetails details2;
        switch (this.id) {
            case 0:
                return new Engine(this.listener.tlsConfig, this.trip);
            case 1:
                CaptchaListener captchaListener = this.listener;
                OrderTrip orderTrip = this.trip;
                // The order's own form state is always taken; the session's form state may end up
                // null.
                FormState formState2 = orderTrip.getOrderData().id;
                Object obj = ((OrderSession) orderTrip.session).current;
                FormState formState3 = null;
                // Null-safe walk: a null current state or null details leaves the second form
                // state null, e.g. an empty session gives new PaymentFormPresenter(config,
                // orderState, null).
                if (obj == null) {
                    details = null;
                } else {
                    details = ((SessionState) obj).details;
                }
                if (details != null) {
                    formState3 = details.formState;
                }
                PaymentFormPresenter presenter = new PaymentFormPresenter(captchaListener.tlsConfig, formState2, formState3);
                presenter.backTransition = Transition.LEFT_TO_RIGHT;
                return presenter;
            // Identical to id 1 except that the back transition is TO_BOTTOM instead of
            // LEFT_TO_RIGHT.
            case 2:
                CaptchaListener captchaListener2 = this.listener;
                OrderTrip orderTrip2 = this.trip;
                FormState formState4 = orderTrip2.getOrderData().id;
                Object obj2 = ((OrderSession) orderTrip2.session).current;
                FormState formState5 = null;
                if (obj2 == null) {
                    details2 = null;
                } else {
                    details2 = ((SessionState) obj2).details;
                }
                if (details2 != null) {
                    formState5 = details2.formState;
                }
                PaymentFormPresenter presenter2 = new PaymentFormPresenter(captchaListener2.tlsConfig, formState4, formState5);
                presenter2.backTransition = Transition.TO_BOTTOM;
                return presenter2;
            case 3:
                // Wraps the TLS config in a new PresenterContext and passes the session cast to
                // OrderSession, with the flag set to true.
                return new PaymentPresenter(new PresenterContext(this.listener.tlsConfig), (OrderSession) this.trip.session, true);
            case 4:
                // Built in the opener's context (the router's Activity), with the order's state.
                ScreenContext screenContext = new ScreenContext(((ActivityPageNavigator) this.listener.navigator).activity);
                OrderDetailsPresenter orderDetailsPresenter = new OrderDetailsPresenter(screenContext, screenContext.component);
                orderDetailsPresenter.backTransition = Transition.LEFT_TO_RIGHT;
                // Fills the presenter from the trip after its back transition is set and before it
                // is returned.
                OrderDetailsStates.show(orderDetailsPresenter, this.trip);
                return orderDetailsPresenter;
            case 5:
                return new OrderPresenter(this.listener.tlsConfig, this.trip);
            case 6:
                // Unlike the plain OrderPresenter branches, this one sets a to-bottom back
                // transition.
                OrderSummaryPresenter orderSummaryPresenter = new OrderSummaryPresenter(this.listener.tlsConfig, this.trip);
                orderSummaryPresenter.backTransition = Transition.TO_BOTTOM;
                return orderSummaryPresenter;
            // Any id outside 0 to 6 builds the same OrderPresenter as id 5.
            default:
                return new OrderPresenter(this.listener.tlsConfig, this.trip);
        }
    }
}
