/*
 * Holds, in final fields set once by the constructor, what opening one payment method's screen
 * needs. It adds no behaviour beyond its presenter base.
 */
package app.payment.flow;

import api.messages.PaymentMethodType;

import app.payment.FormState;

import io.reactivex.rxjava3.core.Single;

/** Request for the payment screen of a method: its context, reference, account and request. */
public class PaymentFragment extends payment.PaymentResultPresenter {
    public final Object context;
    public final String reference;
    public final FormState paymentAccountId;
    /**
     * This is a raw Single, so the type of the value it emits is not checked here.
     */
    public final Single request;
    public final PaymentMethodType paymentMethodType;

    public PaymentFragment(Object context, String reference, FormState paymentAccountId, Single request,
                           PaymentMethodType paymentMethodType) {
        this.context = context;
        this.reference = reference;
        this.paymentAccountId = paymentAccountId;
        this.request = request;
        this.paymentMethodType = paymentMethodType;
    }
}
