/*
 * Searches the server by a mode and a query, and turns the JSON array in the reply into Contact
 * objects, one per element and in the array's order.
 */
package app.search;

import app.card.ListUtils;
import app.payment.FormState;
import app.trip.Contact;
import app.trip.SearchMode;

import io.reactivex.rxjava3.core.Single;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds drivers or riders on the server by phone or vehicle number
 * (driver/search/<mode>/<query>: a JSON list of {id, name, phone}).
 */
public final class SearchSource {
    public final ApiClient api;

    public SearchSource(ApiClient api) {
        this.api = api;
    }

    public Single<List<Contact>> search(SearchMode mode, String query) {
        // The path is driver/search/, then the mode's enum name, a slash and the query exactly as
        // passed.
        return api.get("driver/search/" + mode.name() + "/" + query).map(body -> {
            // A body that is not a JSON array throws here, and map passes that error down the
            // Single.
            JSONArray list = new JSONArray(body);
            List<Contact> found = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // optString does not throw on a missing key, and the phone goes through
                // ListUtils.normalize before it is stored.
                found.add(new Contact(new FormState(item.optString("id")), item.optString("name"), ListUtils.normalize(item.optString("phone"))));
            }
            return found;
        });
    }
}
