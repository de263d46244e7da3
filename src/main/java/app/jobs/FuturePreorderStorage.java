package app.jobs;

import app.messages.OrderState;
import app.messages.Timeline;
import app.trip.OrderTrip;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The driver's future orders (preorders) as the server keeps them (GET preorders). Each load
 * replaces the stored list; each order loaded also goes out on source.orders.updates.
 */
public final class FuturePreorderStorage {
    public final ApiClient api;
    public final Source source = new Source();
    /** No value until the first load, so counts start from what the server holds. */
    private final BehaviorSubject<List<OrderTrip>> stored = BehaviorSubject.create();

    public FuturePreorderStorage(ApiClient api) {
        this.api = api;
    }

    public static final class Source {
        public final Orders orders = new Orders();
    }

    public static final class Orders {
        public final PublishSubject<OrderTrip> updates = PublishSubject.create();
    }

    /** The stored orders now and after each load; observing starts a load. */
    public Observable<List<OrderTrip>> observe() {
        return stored.doOnSubscribe(d -> load());
    }

    public List<OrderTrip> current() {
        List<OrderTrip> orders = stored.getValue();
        return orders == null ? new ArrayList<>() : orders;
    }

    public void load() {
        api.get("preorders").subscribe(this::store, error -> { });
    }

    private void store(String body) throws Exception {
        JSONArray items = new JSONArray(body);
        ArrayList<OrderTrip> orders = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            OrderState state = service.ServerOrderService.orderState(item);
            state.order.timeline = new Timeline();
            state.order.timeline.timestamp = item.optLong("scheduledAt");
            orders.add(new OrderTrip(null, state));
        }
        stored.onNext(orders);
        for (OrderTrip order : orders) source.orders.updates.onNext(order);
    }
}
