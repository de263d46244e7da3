package driver.status;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * test (kind 3): passes an order the controller has not seen before. apply (kind 2): logs a failed
 * load and goes on with an empty stream.
 */
public final class OrderStreamFunction implements Predicate, Function {
    public final OrderStreamController controller;
    public final int kind;

    public OrderStreamFunction(OrderStreamController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public boolean test(Object order) {
        return controller.seenItems.add(order);
    }

    @Override
    public Object apply(Object error) {
        controller.logger.error((Throwable) error);
        return Observable.empty();
    }
}
