/*
 * Describes the driver's report that an order can't be paid as a request to orders/<id>/problem,
 * with the order id and the reason's name in the body.
 */
package protocol;

import model.OrderId;

import org.json.JSONException;
import org.json.JSONObject;

/** The driver reports that an order can't be paid, and why. */
public final class PaymentProblemRequest implements OrderRequest {
    public OrderId orderId;
    public PaymentProblemReason reason;

    @Override
    public OrderId orderId() {
        return orderId;
    }

    @Override
    public String path() {
        return "orders/" + orderId + "/problem";
    }

    @Override
    public String toJson() {
        try {
            // The reason must be set, since reason.name() throws NullPointerException on null.
            return new JSONObject().put("orderId", String.valueOf(orderId)).put("reason", reason.name()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
