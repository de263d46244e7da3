package app.payment.pix;

import api.messages.PaymentOrderStatus;

import app.payment.FormState;
import app.payment.model.ResultHolder;

/** A top-up's payment order as the server answered it for this method, with its reference. */
public final class PixResult extends ResultHolder {
    public final String reference;

    public PixResult(PaymentOrderStatus status, FormState orderId, String reference) {
        super(status, orderId);
        this.reference = reference;
    }
}
