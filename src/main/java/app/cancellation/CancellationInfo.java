package app.cancellation;

import app.order.OrderId;

/** The last cancel answer of an order: its code and message. */
public final class CancellationInfo {
    public final OrderId orderId;
    public final int code;
    public final String message;

    public CancellationInfo(OrderId orderId, int code, String message) {
        this.orderId = orderId;
        this.code = code;
        this.message = message;
    }
}
