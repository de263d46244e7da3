/*
 * Captures a navigator, a reference, an order id, a method and a kind at construction. Each get()
 * call builds a new MobileMoneyPaymentRequest from the reference, order id and method, and sets it
 * to slide in from the bottom. The nested request keeps those three values in final fields.
 */
package app.payment.requests;

import api.messages.PaymentMethodType2;

import app.navigation.PaymentNavigator;
import app.payment.FormState;

import java.util.function.Supplier;

import mobilemoney.MobileMoneyStatusPresenter;

/** Builds the mobile-money payment screen (kind 4) for an order, its reference and its method. */
public final class PaymentRequestSupplier implements Supplier {
    public final PaymentNavigator navigator;
    public final String reference;
    public final FormState orderId;
    public final PaymentMethodType2 method;
    public final int kind;

    public PaymentRequestSupplier(PaymentNavigator navigator, String reference, FormState orderId, PaymentMethodType2 method, int kind) {
        this.navigator = navigator;
        this.reference = reference;
        this.orderId = orderId;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each call builds a fresh request, so two get() calls return two distinct objects
        // carrying the same values.
        MobileMoneyPaymentRequest request = new MobileMoneyPaymentRequest(reference, orderId, method);
        // The transition is set after construction because the request's constructor takes only
        // the three values.
        request.transition = app.animation.SlideDirection.FROM_BOTTOM;
        return request;
    }

    /** The mobile-money payment screen's request. */
    public static final class MobileMoneyPaymentRequest extends MobileMoneyStatusPresenter {
        public final String reference;
        public final FormState orderId;
        public final PaymentMethodType2 method;

        /**
         * Package-private, so only code in app.payment.requests, such as get(), can build one.
         */
        MobileMoneyPaymentRequest(String reference, FormState orderId, PaymentMethodType2 method) {
            this.reference = reference;
            this.orderId = orderId;
            this.method = method;
        }
    }
}
