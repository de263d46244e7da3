package app.jobs;

import app.messages.OrderStatusEvent;
import app.offers.OfferCache;
import app.trip.OfferTrip;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** The driver's offers: the cache the incoming offers go to, and their changes. */
public final class OfferRepository {
    public final Remote remote = new Remote();
    private final PublishSubject<OfferTrip> removed = PublishSubject.create();

    public static final class Remote {
        public final OfferCache cache = new OfferCache();
    }

    /** Offers that left the cache. */
    public Observable<OfferTrip> updates() {
        return removed;
    }

    /** The status events of an offer (taking it, its failures). */
    public Observable<OrderStatusEvent> observeOffer(OfferTrip offer) {
        return ((Observable<?>) offer.getUpdates()).ofType(OrderStatusEvent.class);
    }

    public void remove(OfferTrip offer) {
        if (remote.cache.store.snapshot().contains(offer)) {
            remote.cache.remove(offer);
            removed.onNext(offer);
        }
    }
}
