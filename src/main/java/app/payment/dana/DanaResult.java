package app.payment.dana;

import api.messages.PaymentOrderStatus;

import app.payment.FormState;
import app.payment.model.ResultHolder;

/** A top-up's payment order as the server answered it for this method, with its url. */
public final class DanaResult extends ResultHolder {
    public final String url;

    public DanaResult(PaymentOrderStatus status, FormState orderId, String url) {
        super(status, orderId);
        this.url = url;
    }
}
