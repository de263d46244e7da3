package driverscreens;

import app.trip.OrderTrip;

import tls.TlsConfig;

import transitions.Transition;

/** The screen of a running order trip (RouteSupplier ids 5 and up). */
public final class OrderPresenter {
    public final TlsConfig screen;
    public final OrderTrip trip;
    /** How the screen slides out on back; null keeps the navigator's default. */
    public Transition backTransition;

    public OrderPresenter(TlsConfig screen, OrderTrip trip) {
        this.screen = screen;
        this.trip = trip;
    }
}
