/*
 * Keeps the driver's orders in a list nested as Repository, Cache, Store. It publishes on
 * subjects: update adds an order not yet held and announces it on the cache's updates. Every
 * update call then emits the order on changes and recomputes active. active starts as false and
 * replays its latest value to each new subscriber.
 */
package interactors;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's orders: the cache of those held, their changes (observeCount), the ones disposed
 * (observeOrders) and whether any is active.
 */
public final class OrdersInteractor {
    public final Repository repository = new Repository();
    public final PublishSubject<Object> changes = PublishSubject.create();
    public final PublishSubject<Object> disposed = PublishSubject.create();
    public final BehaviorSubject<Boolean> active = BehaviorSubject.createDefault(false);

    public Observable<Boolean> observeActive() {
        return active;
    }

    public Observable<Object> observeCount() {
        return changes;
    }

    public Observable<Object> observeOrders() {
        return disposed;
    }

    /** An order added or changed; whether any order held is still active follows. */
    public void update(Object order) {
        // contains uses equals, so an order equal to one already held is neither added nor
        // announced on the cache's updates. It still goes out on changes below, and the earlier
        // instance stays in the list.
        if (!repository.cache.store.orders.contains(order)) {
            repository.cache.store.orders.add(order);
            repository.cache.updates.onNext(order);
        }
        changes.onNext(order);
        // Scans every held order after each update, and each one must be an OrderTrip or the cast
        // throws. isActive is read from the held instance, not from an equal one just passed in.
        // active is false only when no held order is active.
        active.onNext(repository.cache.store.orders.stream().anyMatch(o -> ((app.trip.OrderTrip) o).isActive()));
    }

    public static final class Repository {
        public final Cache cache = new Cache();
    }

    public static final class Cache {
        public final Store store = new Store();
        public final PublishSubject<Object> updates = PublishSubject.create();
    }

    public static final class Store {
        public final List<Object> orders = new ArrayList<>();

        public List<Object> snapshot() {
            // Returns a shallow copy, so adding to or removing from it leaves the store's list
            // unchanged.
            return new ArrayList<>(orders);
        }
    }
}
