package driverscreens;

import app.trip.OrderTrip;

import tls.TlsConfig;

import transitions.Transition;

/** The details screen of an order trip as the router builds it (RouteSupplier id 4). */
public final class OrderDetailsPresenter {
    public final TlsConfig screen;
    public final OrderTrip trip;
    /** How the screen slides out on back; null keeps the navigator's default. */
    public Transition backTransition;
    /** The order's updates, read by SwitchMapper 5 when the screen closes. */
    public Object updates;

    public OrderDetailsPresenter(TlsConfig screen, OrderTrip trip) {
        this.screen = screen;
        this.trip = trip;
    }
}
