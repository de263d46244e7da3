package core;

import app.inject.Provider;
import app.messages.OnlineStatus;
import bus.OrderEventBus;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The signed-in session's graph as its scope listeners read it: the driver's connection mode, the
 * online flag and its changes, reset events and the one order bus of the session.
 */
public final class AppComponent {
    public final ConnectionModeSource connectionModeSource = new ConnectionModeSource();
    public final OnlineStatus onlineStatus = new OnlineStatus();
    public final PublishSubject<Boolean> onlineChanges = PublishSubject.create();
    public final PublishSubject<Object> resetEvents = PublishSubject.create();
    public final Provider orderEventBusProvider;
    /** The order server, and what the order streams loaded: orders, and trips being transferred. */
    public service.OrderService orderService;
    public final PublishSubject<Object> orders = PublishSubject.create();
    public final PublishSubject<Object> transfers = PublishSubject.create();

    public AppComponent() {
        OrderEventBus orderEventBus = new OrderEventBus();
        this.orderEventBusProvider = () -> orderEventBus;
    }
}
