package orderdetails;

import events.OrderAction;
import events.OrderEvent;

import java.util.function.BiFunction;
import java.util.function.Supplier;

/** Makes the order details screen's user events: an OrderEvent of the action with its payload. */
public final class EventMapper implements Supplier<BiFunction<Enum, Object, Object>> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public BiFunction<Enum, Object, Object> get() {
        return (action, payload) -> new OrderEvent((OrderAction) action, payload);
    }
}
