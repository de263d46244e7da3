package services;

import app.messages.OfferData;
import app.messages.OfferStatus;
import app.trip.OfferTrip;

import common.TimeSource;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import network.ApiClient;

import org.json.JSONObject;

import repository.TripUpdater;

/**
 * What the offer screens share: the clock, the app's server, the screens' views and the offer's
 * state as the server tells it.
 */
public final class OfferServices {
    /** How often an open offer's state is asked of the server. */
    public static final long OFFER_POLL_SECONDS = 5;

    public final ApiClient api;
    public final TimeSource timeSource = System::currentTimeMillis;
    public final Providers providers = new Providers();

    public OfferServices(ApiClient api) {
        this.api = api;
    }

    /**
     * The offer, each time the server has answered for it: its status ("status", an OfferStatus
     * name) and whether an order was assigned from it ("assigned").
     */
    public Observable observeOffer(OfferTrip trip) {
        String path = TripUpdater.offerPath(trip);
        return Observable.interval(0, OFFER_POLL_SECONDS, TimeUnit.SECONDS)
                .concatMapSingle(tick -> api.get(path))
                .map(text -> apply(trip, new JSONObject(text)));
    }

    static OfferTrip apply(OfferTrip trip, JSONObject state) throws org.json.JSONException {
        OfferData data = (OfferData) trip.data;
        if (state.has("status")) {
            data.status = OfferStatus.valueOf(state.getString("status"));
        }
        trip.assigned = state.optBoolean("assigned", trip.assigned);
        trip.locked = state.optBoolean("locked", trip.locked);
        return trip;
    }

    /** The offer screens' views. */
    public static final class Providers {
        public final Object wait = new inject.ComponentProvider(views.EstimationView::new);
        public Object estimation;
    }
}
