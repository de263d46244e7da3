/*
 * Passes only server replies about one order: a message must be a ServerReply whose orderId equals
 * the stored one, and a null stored id rejects every message.
 */
package filters;

import client.ServerReply;

import io.reactivex.rxjava3.functions.Predicate;

import model.OrderId;

/** Kind 2: passes the server's messages about this order only. */
public final class OrderIdPredicate implements Predicate<Object> {
    public final OrderId orderId;
    public final int kind;

    public OrderIdPredicate(OrderId orderId, int kind) {
        this.orderId = orderId;
        this.kind = kind;
    }

    @Override
    public boolean test(Object message) {
        return message instanceof ServerReply && orderId != null && orderId.equals(((ServerReply) message).orderId);
    }
}
