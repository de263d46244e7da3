package app.payment.fawry;

import api.messages.PaymentOrderStatus;

import app.payment.FormState;
import app.payment.model.ResultHolder;

/** A top-up's payment order as the server answered it for this method, with its reference. */
public final class FawryResult extends ResultHolder {
    public final String reference;

    public FawryResult(PaymentOrderStatus status, FormState orderId, String reference) {
        super(status, orderId);
        this.reference = reference;
    }
}
