package app.payment.flow;

import api.messages.PaymentMethodType;

import app.payment.AuthPermit;
import app.presentation.Request;

import io.reactivex.rxjava3.core.Single;

/** Request for the payment screen of a method: its context, reference, account and request. */
public class PaymentFragment extends Request {
    public final Object context;
    public final String reference;
    public final AuthPermit paymentAccountId;
    public final Single request;
    public final PaymentMethodType paymentMethodType;

    public PaymentFragment(Object context, String reference, AuthPermit paymentAccountId, Single request,
                           PaymentMethodType paymentMethodType) {
        this.context = context;
        this.reference = reference;
        this.paymentAccountId = paymentAccountId;
        this.request = request;
        this.paymentMethodType = paymentMethodType;
    }
}
