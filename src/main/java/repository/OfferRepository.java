package repository;

import app.payment.ActionEvent;

import io.reactivex.rxjava3.core.Maybe;

import model.Location2;
import model.TripStop;

import network.ApiClient;

import org.json.JSONObject;

/**
 * The driver's offers as the server holds them: the pending one is the order the driver is still
 * on (driver/orders/current), whose drop-off a new offer's route starts from.
 */
public final class OfferRepository {
    public final ApiClient api;

    public OfferRepository(ApiClient api) {
        this.api = api;
    }

    /** The current order's drop-off; empty when the driver has no current order. */
    public Maybe<TripStop> pendingOffer() {
        return api.get("driver/orders/current").onErrorReturnItem("{}").flatMapMaybe(text -> {
            JSONObject dropoff = new JSONObject(text).optJSONObject("dropoff");
            if (dropoff == null) {
                return Maybe.empty();
            }
            ActionEvent details = new ActionEvent();
            details.title = dropoff.optString("title", null);
            Location2 location = new Location2(dropoff.getDouble("latitude"), dropoff.getDouble("longitude"), null);
            return Maybe.just(new TripStop(location, details));
        });
    }
}
