package client;

import model.OrderId;

/** What the server answered to a request about an order (its JSON text). */
public final class ServerReply {
    public final OrderId orderId;
    public final String path;
    public final String body;

    public ServerReply(OrderId orderId, String path, String body) {
        this.orderId = orderId;
        this.path = path;
        this.body = body;
    }
}
