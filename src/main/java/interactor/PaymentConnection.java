package interactor;

import io.reactivex.rxjava3.core.Observable;

/** The payment screen's line to the server: the messages it sends and the requests it makes. */
public final class PaymentConnection {
    public final Observable<Object> serviceMessages;
    public final Requests requests;

    public PaymentConnection(Observable<Object> serviceMessages, RequestChannel channel) {
        this.serviceMessages = serviceMessages;
        this.requests = new Requests(new Api(channel));
    }

    public static final class Requests {
        public final Api api;

        Requests(Api api) {
            this.api = api;
        }
    }

    public static final class Api {
        public final RequestChannel channel;

        Api(RequestChannel channel) {
            this.channel = channel;
        }
    }
}
