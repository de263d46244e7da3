/*
 * Builds the request by which the driver confirms an order's total: path() addresses that order's
 * total endpoint, and toJson() sends the order id as a string together with the amount.
 */
package protocol;

import app.payment.Money;

import model.OrderId;

import org.json.JSONException;
import org.json.JSONObject;

/** The driver confirms an order's total (or its extra cost). */
public final class SubmitTotalRequest implements OrderRequest {
    public OrderId orderId;
    public Money amount;

    @Override
    public OrderId orderId() {
        return orderId;
    }

    @Override
    public String path() {
        return "orders/" + orderId + "/total";
    }

    @Override
    public String toJson() {
        try {
            return new JSONObject().put("orderId", String.valueOf(orderId)).put("amount", MoneyJson.of(amount)).toString();
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException, so it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
