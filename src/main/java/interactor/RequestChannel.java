package interactor;

import client.ServerReply;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import network.ApiClient;

import protocol.OrderRequest;

/** Sends order requests to the app's server; every reply goes out on the client's events. */
public final class RequestChannel {
    public final ApiClient api;
    public final PublishSubject<Object> replies;

    public RequestChannel(ApiClient api, PublishSubject<Object> replies) {
        this.api = api;
        this.replies = replies;
    }

    public Completable sendRequest(OrderRequest request) {
        return api.post(request.path(), request.toJson())
                .doOnSuccess(body -> replies.onNext(new ServerReply(request.orderId(), request.path(), body)))
                .ignoreElement();
    }
}
