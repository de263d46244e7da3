package results;

import api.messages.PaymentOrder;

/** A payment order the server sent, as a result holder (status and id taken from the order). */
public class ResultHolder extends app.payment.model.ResultHolder {
    public ResultHolder(Object value) {
        super(((PaymentOrder) value).paymentOrderStatus, ((PaymentOrder) value).paymentOrderId);
    }
}
