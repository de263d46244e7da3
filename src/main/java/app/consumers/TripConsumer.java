package app.consumers;

import app.driver.PreorderPresenter;
import app.trip.OfferTrip;

import io.reactivex.rxjava3.functions.Consumer;

/** Kind 17: the offer screen closed with a result (the offer was answered), so it leaves the cache. */
public final class TripConsumer implements Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final Object trip;

    public TripConsumer(int kind, Object owner, Object trip) {
        this.kind = kind;
        this.owner = owner;
        this.trip = trip;
    }

    @Override
    public void accept(Object result) {
        ((PreorderPresenter) owner).offerRepository.remove((OfferTrip) trip);
    }
}
