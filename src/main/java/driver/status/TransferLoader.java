package driver.status;

import app.messages.OrderStage;
import app.trip.OrderTrip;

import bus.OrderEventBus;

import device.DeviceInfoProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.PublishSubject;

import session.OrderAction;

/**
 * The order stream's loader for each newly seen order: it follows the order on the bus until it is
 * TRANSFERRING, then asks for a refresh of the order list (throttled by the controller) and hands
 * the order on.
 */
public final class TransferLoader implements Function {
    public final OrderStreamController controller;
    public final OrderEventBus bus;
    public final DeviceInfoProvider deviceInfoProvider;
    public final PublishSubject refreshEvents;

    public TransferLoader(OrderStreamController controller, OrderEventBus bus, DeviceInfoProvider deviceInfoProvider, PublishSubject refreshEvents) {
        this.controller = controller;
        this.bus = bus;
        this.deviceInfoProvider = deviceInfoProvider;
        this.refreshEvents = refreshEvents;
    }

    @Override
    public Object apply(Object o) {
        OrderTrip trip = (OrderTrip) o;
        Observable<Object> updates = bus.orderUpdates();
        return Observable.merge(Observable.just(trip), updates.filter(update -> update == trip))
                .filter(update -> trip.getStage() == OrderStage.TRANSFERRING)
                .firstOrError()
                .doOnSuccess(update -> refreshEvents.onNext(OrderAction.REFRESH));
    }
}
