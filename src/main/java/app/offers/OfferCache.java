package app.offers;

import app.trip.OfferTrip;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

/** The offers the driver got and hasn't answered: the store, and the offers added since. */
public final class OfferCache {
    public final PublishSubject<OfferTrip> additions = PublishSubject.create();
    public final Store store = new Store();

    public void add(OfferTrip offer) {
        store.items.add(offer);
        additions.onNext(offer);
    }

    public void remove(OfferTrip offer) {
        store.items.remove(offer);
    }

    public static final class Store {
        final ArrayList<OfferTrip> items = new ArrayList<>();

        public ArrayList snapshot() {
            return new ArrayList<>(items);
        }
    }
}
