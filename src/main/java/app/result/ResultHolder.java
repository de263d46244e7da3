package app.result;

import api.messages.PaymentOrder;

/** A payment order and what its store made of it (data, set by the typed subclasses). */
public class ResultHolder {
    public final PaymentOrder order;

    public ResultHolder(PaymentOrder order) {
        this.order = order;
    }
}
