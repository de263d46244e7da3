package app.payment.threeds;

import api.messages.PaymentOrderStatus;

import app.payment.FormState;
import app.payment.model.ResultHolder;

/** A top-up's payment order as the server answered it for this method, with its redirectUrl. */
public final class CardPaymentResult extends ResultHolder {
    public final String redirectUrl;

    public CardPaymentResult(PaymentOrderStatus status, FormState orderId, String redirectUrl) {
        super(status, orderId);
        this.redirectUrl = redirectUrl;
    }
}
