package app.payment.model;

import api.messages.PaymentOrderStatus;

import app.payment.FormState;
import app.wallet.result.TopUpResult;

/** A payment order's state as a top-up step sees it: its status and its order id. */
public class ResultHolder extends TopUpResult {
    public PaymentOrderStatus status;
    public FormState orderId;

    public ResultHolder(PaymentOrderStatus status, FormState orderId) {
        this.status = status;
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + status + ", " + (orderId == null ? null : orderId.value) + ")";
    }
}
