package app.cancel;

import app.cancellation.CancellationInfo;
import app.connection.ActionConsumer;
import app.flow.FlowAction;
import app.flow.FlowResult;
import app.order.CancelResponse;
import app.order.OrderId;

import network.ApiClient;

import org.json.JSONObject;

/**
 * Cancels the session's order on the app's server (POST driver/orders/{id}/cancel with body: the
 * reason picked {"reasonId", "reason"}, the reason typed {"reason"}, or {}); the answer
 * goes to ActionConsumer variant 3, which asks again once while the cancel is incomplete and hands
 * the flow's result (resultAction) to resultConsumer.
 */
public final class CancelOrderFlow {
    public final ApiClient api;
    public final Object orderSession;
    public Object resultConsumer;
    public Object resultAction;
    public CancellationInfo cancellationInfo;
    public String body = "{}";

    public CancelOrderFlow(ApiClient api, Object orderSession, Object resultConsumer, Object resultAction) {
        this.api = api;
        this.orderSession = orderSession;
        this.resultConsumer = resultConsumer;
        this.resultAction = resultAction;
    }

    public void requestCancellation(OrderId orderId) {
        // Asked again after an incomplete answer (cancellationInfo is kept by then), a cancel that
        // is still incomplete, or fails, was refused: the result says so.
        boolean again = cancellationInfo != null;
        api.post("driver/orders/" + orderId.value + "/cancel", body)
                .map(body -> {
                    JSONObject reply = new JSONObject(body);
                    return new CancelResponse(reply.optBoolean("completed"), reply.optInt("code"), reply.optString("message", null));
                })
                .subscribe(response -> {
                    if (again && !response.completed) {
                        refused();
                    } else {
                        new ActionConsumer(3, this, orderId).accept(response);
                    }
                }, error -> refused());
    }

    private void refused() {
        ((java.util.function.Consumer) resultConsumer).accept(new FlowResult(FlowAction.NOTIFY_CANCELLATION_ERROR, null));
    }
}
