package client;

import interactor.RequestChannel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import network.ApiClient;

import protocol.DriverConfig;
import protocol.PayRequest;

import tuples.MutableTriple;

/**
 * The driver's client of the app's server. It outlives the screens: the pay request in flight
 * (order id, cached request, its subscription) is held here, so a payment screen opened again
 * joins it.
 */
public final class DriverClient {
    public final PublishSubject<Object> events = PublishSubject.create();
    public final MutableTriple payRequestCache = new MutableTriple(null, null, null);
    public final RequestChannel channel;
    public Object config = new DriverConfig();

    public DriverClient(ApiClient api) {
        this.channel = new RequestChannel(api, events);
    }

    public Completable sendRequest(PayRequest request) {
        return channel.sendRequest(request);
    }
}
