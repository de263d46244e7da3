package service;

import app.trip.OrderTrip;

import io.reactivex.rxjava3.core.Single;

/**
 * The order server as the session sees it: loads orders for a query and applies an order update.
 */
public interface OrderService {
    Single load(OrderQuery query);

    Single update(OrderTrip trip);
}
