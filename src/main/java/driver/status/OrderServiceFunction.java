/*
 * Maps each stream item to an order-service call returned as an Observable. Mode 0 sends the item
 * to the service as an OrderTrip update, and any other mode loads orders for it as an OrderQuery.
 */
package driver.status;

import app.trip.OrderTrip;

import io.reactivex.rxjava3.functions.Function;

import service.OrderQuery;
import service.OrderService;

/**
 * Calls the order service: mode 0 applies an order update, mode 1 loads orders for a query.
 */
public final class OrderServiceFunction implements Function {
    public final OrderStreamController controller;
    public final OrderService service;
    public final int mode;

    public OrderServiceFunction(OrderStreamController controller, OrderService service, int mode) {
        this.controller = controller;
        this.service = service;
        this.mode = mode;
    }

    @Override
    public Object apply(Object o) {
        if (mode == 0) {
            return service.update((OrderTrip) o).toObservable();
        }
        // Every mode but 0 reaches this line, so the item must be an OrderQuery here or the cast
        // fails.
        return service.load((OrderQuery) o).toObservable();
    }
}
