package driverscreens;

import app.trip.OrderTrip;

import tls.TlsConfig;

import transitions.Transition;

/** The summary screen of an order trip (RouteSupplier id 6). */
public final class OrderSummaryPresenter {
    public final TlsConfig screen;
    public final OrderTrip trip;
    /** How the screen slides out on back; null keeps the navigator's default. */
    public Transition backTransition;

    public OrderSummaryPresenter(TlsConfig screen, OrderTrip trip) {
        this.screen = screen;
        this.trip = trip;
    }
}
