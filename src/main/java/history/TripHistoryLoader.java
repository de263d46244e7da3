/*
 * Fetches the trip history as a JSON array and turns each item into an OrderTrip. It groups the
 * rows by day bucket and hands the ordered list, with header rows, to the screen's resultSink.
 * trip() builds an OrderState around each item's fields, and money() and account() read the item's
 * optional nested objects.
 */
package history;

import android.util.Log;

import app.messages.FareInfo;
import app.messages.Order;
import app.messages.OrderStage;
import app.messages.OrderState;
import app.messages.Timeline;
import app.payment.Currency;
import app.payment.FormState;
import app.payment.Money;
import app.trip.OrderTrip;

import common.Helpers;

import format.Formatter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import labels.Labels;

import model.AccountRef;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the driver's trips from the app's server (trips/history) into the history screen's rows:
 * a header per local day, newest day first, then that day's trips as TransactionRows (SwitchFunction
 * kind 0).
 */
public final class TripHistoryLoader {
    private TripHistoryLoader() {
    }

    public static Disposable load(ApiClient api, HistoryScreen screen, Labels labels, Formatter formatter) {
        // Fetch failures are only logged, and the screen then gets no rows.
        return api.get("trips/history").subscribe(body -> {
            JSONArray items = new JSONArray(body);
            // The reversed comparator keeps the newest day key first.
            TreeMap<Long, List<Object>> days = new TreeMap<>((a, b) -> Long.compare(b, a));
            SwitchFunction toRow = new SwitchFunction(0, labels, formatter);
            for (int i = 0; i < items.length(); i++) {
                OrderTrip trip = trip(items.getJSONObject(i));
                // With an offset of 7200000, time 86000000 gives (86000000+7200000)/86400000,
                // which is day 1.
                long day = (trip.getTimestamp() + Helpers.timeOffsetMillis()) / 86400000L;
                days.computeIfAbsent(day, key -> new ArrayList<>()).add(toRow.apply(trip));
            }
            ArrayList<Object> rows = new ArrayList<>();
            for (Map.Entry<Long, List<Object>> day : days.entrySet()) {
                // Undoes the shift: day 1 gives a header time of 86400000−7200000 = 79200000.
                rows.add(new DateHeaderRow(day.getKey() * 86400000L - Helpers.timeOffsetMillis()));
                rows.addAll(day.getValue());
            }
            screen.resultSink.accept(rows);
        }, error -> Log.w("TripHistoryLoader", "trips/history", error));
    }

    /**
     * The id, stage and time fields are required and throw JSONException when absent, and an
     * unknown stage name throws from valueOf. A missing fare, adjustment, source or target becomes
     * null, a missing level becomes 0, and a missing showChargedAmount becomes false.
     */
    static OrderTrip trip(JSONObject item) throws org.json.JSONException {
        OrderState state = new OrderState();
        state.order = new Order();
        state.order.id = new FormState(item.getString("id"));
        state.order.stage = OrderStage.valueOf(item.getString("stage"));
        state.order.timeline = new Timeline();
        state.order.timeline.timestamp = item.getLong("time");
        state.order.fare = new FareInfo();
        state.order.fare.price = money(item.optJSONObject("fare"));
        OrderTrip trip = new OrderTrip(null, state);
        trip.adjustment = money(item.optJSONObject("adjustment"));
        trip.source = account(item.optJSONObject("source"));
        trip.target = account(item.optJSONObject("target"));
        trip.level = item.optInt("level");
        trip.showChargedAmount = item.optBoolean("showChargedAmount");
        return trip;
    }

    private static Money money(JSONObject json) throws org.json.JSONException {
        return json == null ? null : new Money(json.getLong("amount"), Currency.valueOf(json.getString("currency")));
    }

    private static AccountRef account(JSONObject json) {
        // A missing id or name stays null rather than becoming an empty string.
        return json == null ? null : new AccountRef(json.optString("id", null), json.optString("name", null));
    }
}
