package app.cancel;

import app.cancellation.CancellationInfo;
import app.connection.ActionConsumer;
import app.order.CancelResponse;
import app.order.OrderId;

import network.ApiClient;

import org.json.JSONObject;

/**
 * Cancels the session's order on the app's server (POST driver/orders/{id}/cancel); the answer
 * goes to ActionConsumer variant 3, which asks again while the cancel is incomplete and hands the
 * flow's result (resultAction) to resultConsumer.
 */
public final class CancelOrderFlow {
    public final ApiClient api;
    public final Object orderSession;
    public Object resultConsumer;
    public Object resultAction;
    public CancellationInfo cancellationInfo;

    public CancelOrderFlow(ApiClient api, Object orderSession, Object resultConsumer, Object resultAction) {
        this.api = api;
        this.orderSession = orderSession;
        this.resultConsumer = resultConsumer;
        this.resultAction = resultAction;
    }

    public void requestCancellation(OrderId orderId) {
        api.post("driver/orders/" + orderId.value + "/cancel", "{}")
                .map(body -> {
                    JSONObject reply = new JSONObject(body);
                    return new CancelResponse(reply.optBoolean("completed"), reply.optInt("code"), reply.optString("message", null));
                })
                .subscribe(new ActionConsumer(3, this, orderId), error -> { });
    }
}
