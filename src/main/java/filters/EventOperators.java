package filters;

import app.trip.OrderTrip;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import service.OrderQuery;
import session.OrderAction;

/**
 * Filters and maps the order streams' events. test: kind 1 refreshes, 3 loads of all orders, 4
 * loads of new orders, 5 order updates carrying a trip. apply (kind 2): a refresh becomes a load
 * of the updated orders.
 */
public final class EventOperators implements Predicate, Function {
    public final int kind;

    public EventOperators(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object o) {
        switch (kind) {
            case 1:
                return o == OrderAction.REFRESH;
            case 3:
                return o == OrderAction.ALL_ORDERS;
            case 4:
                return o == OrderAction.NEW_ORDERS;
            default:
                return o instanceof OrderTrip;
        }
    }

    @Override
    public Object apply(Object o) {
        return new OrderQuery(false, null);
    }
}
