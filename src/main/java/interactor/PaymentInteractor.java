package interactor;

import client.DriverClient;
import client.ServerReply;

import io.reactivex.rxjava3.core.Observable;

import order.OrderSession;

import protocol.OrderStatus;

/** The order-payment use cases over the driver's client. */
public final class PaymentInteractor {
    public final DriverClient client;
    public final PaymentConnection connection;

    public PaymentInteractor(DriverClient client) {
        this.client = client;
        this.connection = new PaymentConnection(client.events, client.channel);
    }

    /** The session's state each time the server answers about its order (the answer applied first). */
    public Observable<Object> paymentUpdates(OrderSession session) {
        return client.events.ofType(ServerReply.class)
                .filter(reply -> reply.orderId != null && reply.orderId.equals(session.state().orderId))
                .map(reply -> (Object) session.apply(reply.body));
    }

    /** The order statuses the server's answers carry. */
    public Observable<Object> cashOrderStatuses() {
        return client.events.ofType(ServerReply.class)
                .filter(reply -> OrderSession.statusOf(reply.body) != null)
                .map(reply -> (Object) OrderSession.statusOf(reply.body));
    }
}
