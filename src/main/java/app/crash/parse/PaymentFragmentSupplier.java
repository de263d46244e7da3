/*
 * Builds a PaymentFragment request for a Fawry or Pix payment on demand. It uses the gateway's TLS
 * configuration together with the reference, form state and Single captured at construction. Each
 * get call makes a new request, with its transition set to slide toward the bottom before it is
 * returned.
 */
package app.crash.parse;

import api.messages.PaymentMethodType;

import app.payment.FormState;

import app.animation.SlideDirection;

import app.presentation.Request;

import app.navigation.CardGateway;

import app.payment.flow.PaymentFragment;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Supplier;

public final class PaymentFragmentSupplier implements Supplier {
    /**
     * 0 selects BY_FAWRY, and every other value selects BY_PIX.
     */
    public final int index;
    public final CardGateway component;
    public final String reference;
    public final FormState paymentAccountId;
    public final Single request;

    public PaymentFragmentSupplier(CardGateway component, String reference, FormState paymentAccountId, Single request, int index) {
        this.index = index;
        this.component = component;
        this.reference = reference;
        this.paymentAccountId = paymentAccountId;
        this.request = request;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                Request request = new PaymentFragment(component.tlsConfig, reference, paymentAccountId, this.request, PaymentMethodType.BY_FAWRY);
                // Set before the object is returned, so callers receive it with the transition
                // already chosen.
                request.transition = SlideDirection.TO_BOTTOM;
                return request;
            }
            default: {
                Request request = new PaymentFragment(component.tlsConfig, reference, paymentAccountId, this.request, PaymentMethodType.BY_PIX);
                request.transition = SlideDirection.TO_BOTTOM;
                return request;
            }
        }
    }
}
