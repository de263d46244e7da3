package repository;

import app.trip.OfferTrip;

import io.reactivex.rxjava3.core.Completable;

import network.ApiClient;

import org.json.JSONObject;

/** Sends the driver's answers on an offer to the app's server. */
public final class TripUpdater {
    public final ApiClient api;
    /** The services the answers go through besides the offer's own (the arrival times). */
    public final services.OfferServices backend;
    /** The app's offers, which a declined offer leaves. */
    public final app.jobs.OfferRepository offers;

    public TripUpdater(ApiClient api, services.OfferServices backend, app.jobs.OfferRepository offers) {
        this.api = api;
        this.backend = backend;
        this.offers = offers;
    }

    public static String offerPath(OfferTrip trip) {
        return "driver/offers/" + trip.getUserId().value;
    }

    /** Accepts the offer; completes once the server has it. */
    public Completable accept(OfferTrip trip) {
        return api.post(offerPath(trip) + "/accept", body(trip)).ignoreElement();
    }

    /** Declines the offer: it leaves the app's offers; the answer is sent whether or not anyone waits for it. */
    public void cancel(OfferTrip trip) {
        offers.remove(trip);
        api.post(offerPath(trip) + "/decline", body(trip)).subscribe(reply -> { }, error -> { });
    }

    private static String body(OfferTrip trip) {
        try {
            return new JSONObject().put("offerId", trip.getUserId().value).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
