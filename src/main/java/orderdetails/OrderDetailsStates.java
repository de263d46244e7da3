package orderdetails;

import app.trip.OrderTrip;

import events.Company;
import events.OrderEvent;

/**
 * Sends an order's state to its details screen's presenter (handleEvent): the price and stop
 * line, the contact and stop rows, the order's details (the fare details once the screen's
 * switch asks for them) and whether it can still be cancelled. The trip is kept in the screen's
 * model for the screen's actions.
 */
public final class OrderDetailsStates {
    private OrderDetailsStates() {
    }

    public static void show(OrderDetailsPresenter presenter, OrderTrip trip) {
        ((OrderDetailsBinding) presenter.binding).trip = trip;
        presenter.handleEvent(new OrderEvent(Company.TRIP, trip));
        // The contact rules of an order before the ride read its quote (ServerOrderService gives it one).
        if (trip.session instanceof order.OrderSession) {
            presenter.handleEvent(new OrderEvent(Company.ORDER, trip));
        }
        showDetails(presenter, trip, false);
        presenter.handleEvent(new OrderEvent(Company.CANCEL_AVAILABLE, trip.isActive()));
    }

    /** The full fare details, or only the order's own rows. */
    public static void showDetails(OrderDetailsPresenter presenter, OrderTrip trip, boolean full) {
        presenter.handleEvent(new OrderEvent(full ? Company.FARE_DETAILS : Company.DETAILS, trip));
    }
}
