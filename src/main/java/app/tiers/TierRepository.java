/*
 * Fetches the driver's tier ladder through the API client and parses the JSON reply into a
 * TierSnapshot. load maps the GET body through parse. parse builds one Tier per element of the
 * optional "tiers" array, then reads the driver's standing from top-level fields.
 */
package app.tiers;

import app.domain.Tier;
import app.domain.TierSnapshot;
import app.payment.Currency;
import app.payment.Money;
import app.subscriptions.TierBonus;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The driver's tier ladder from the app's server (GET driver/tiers, JSON): the tiers and where the
 * driver stands. A missing threshold is -1 (not required); a missing current level is null.
 */
public final class TierRepository {
    public static final String PATH = "driver/tiers";
    public final ApiClient api;

    public TierRepository(ApiClient api) {
        this.api = api;
    }

    public Single<TierSnapshot> load() {
        // parse runs inside map, so a JSONException from a malformed body or a missing "level"
        // arrives as the Single's error.
        return api.get(PATH).map(TierRepository::parse);
    }

    static TierSnapshot parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        List<Tier> tiers = new ArrayList<>();
        JSONArray items = json.optJSONArray("tiers");
        // The null check means a reply without a "tiers" array gives an empty list, not an error.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject tier = items.getJSONObject(i);
            // Only "level" is required. bonusPeriod and rides default to 0, the four requirement
            // thresholds default to -1, and a missing bonus object gives null.
            tiers.add(new Tier(tier.getInt("level"), money(tier.optJSONObject("bonus")), tier.optLong("bonusPeriod"),
                    tier.optInt("rides"), bonus(tier.optJSONObject("firstBonus")), bonus(tier.optJSONObject("secondBonus")),
                    tier.optDouble("minRating", -1), tier.optInt("minTrips", -1), tier.optInt("minHours", -1),
                    tier.optDouble("maxCancellation", -1)));
        }
        // The has checks give null for an absent currentLevel or currentRides. The other standing
        // fields fall back to 0, or to NaN for rating and cancellationRate.
        return new TierSnapshot(tiers, json.has("currentLevel") ? json.getInt("currentLevel") : null, json.optLong("since"),
                json.optDouble("rating"), json.optInt("trips"), json.optLong("onlineHours"), json.optDouble("cancellationRate"),
                json.has("currentRides") ? json.getInt("currentRides") : null);
    }

    private static Money money(JSONObject json) throws JSONException {
        // A present money object needs both "amount" and "currency"; missing either throws.
        return json == null ? null : new Money(json.getLong("amount"), Currency.valueOf(json.getString("currency")));
    }

    private static TierBonus bonus(JSONObject json) throws JSONException {
        // A present bonus needs an "amount" object, while "trips" defaults to 0.
        return json == null ? null : new TierBonus(money(json.getJSONObject("amount")), json.optInt("trips"));
    }
}
