package orderdetails;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.AbstractMap;

/**
 * Pairs an order-details screen command with its payload as the message its page gets; kind 7 is
 * the feedback form.
 */
public final class OrderDetailsMapper implements BiFunction<Object, Object, Object> {
    public final int kind;

    public OrderDetailsMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object command, Object payload) {
        return new AbstractMap.SimpleImmutableEntry<>(command, payload);
    }
}
