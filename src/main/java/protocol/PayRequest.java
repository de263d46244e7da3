/*
 * Describes a payment the driver took as a request to orders/<id>/pay. Its JSON body carries the
 * order id as text, the method's name and the amount in MoneyJson form.
 */
package protocol;

import app.payment.Money;
import app.payment.PaymentMethod;

import model.OrderId;

import org.json.JSONException;
import org.json.JSONObject;

/** The driver took the payment of an order by cash or terminal. */
public final class PayRequest implements OrderRequest {
    public OrderId orderId;
    public PaymentMethod method;
    public Money amount;

    @Override
    public OrderId orderId() {
        return orderId;
    }

    @Override
    public String path() {
        return "orders/" + orderId + "/pay";
    }

    @Override
    public String toJson() {
        try {
            // A null method or amount is sent as JSON null. String.valueOf turns a null order id
            // into the text "null".
            return new JSONObject().put("orderId", String.valueOf(orderId)).put("method", method == null ? JSONObject.NULL : method.name())
                    .put("amount", MoneyJson.of(amount)).toString();
        } catch (JSONException e) {
            // Rethrown unchecked so that toJson keeps the interface's signature.
            throw new IllegalStateException(e);
        }
    }
}
