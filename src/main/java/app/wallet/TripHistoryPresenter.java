package app.wallet;

import android.util.Log;

import app.events.ScreenArgs;
import app.events.ViewEvent;
import app.implementors.Implementor;
import app.payment.Currency;
import app.payment.Money;
import app.presenter.Presenter;
import app.router.ScreenHost;

import common.Helpers;

import events.TripHistoryAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import messages.TripHistoryMessageType;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The history screen's presenter: shows progress, loads the wallet's transactions from the app's
 * server (wallet/transactions), and posts them by day, newest day first, or the empty state; a
 * tapped transaction opens its details.
 */
public class TripHistoryPresenter extends Presenter {
    public ApiClient api;

    public TripHistoryPresenter(ScreenHost host) {
        super(host);
    }

    @Override
    public Implementor initDependencies(ScreenArgs args) {
        api = connectionHolder().component.getApiClient();
        return () -> args;
    }

    @Override
    public void onStart() {
        postWithData(TripHistoryMessageType.SHOW_PROGRESS, Boolean.TRUE);
        disposables.add(api.get("wallet/transactions").subscribe(body -> {
            Map<Long, List<WalletTransaction>> days = byDay(new JSONArray(body));
            postWithData(TripHistoryMessageType.SHOW_PROGRESS, Boolean.FALSE);
            postWithData(TripHistoryMessageType.SHOW_EMPTY, days.isEmpty());
            if (!days.isEmpty()) {
                postWithData(TripHistoryMessageType.SET_TRIPS, days);
            }
        }, error -> {
            Log.w("TripHistoryPresenter", "wallet/transactions", error);
            postWithData(TripHistoryMessageType.SHOW_PROGRESS, Boolean.FALSE);
            postWithData(TripHistoryMessageType.SHOW_EMPTY, Boolean.TRUE);
        }));
    }

    /** The transactions by local day number (days since the epoch), newest day first. */
    static Map<Long, List<WalletTransaction>> byDay(JSONArray items) throws org.json.JSONException {
        TreeMap<Long, List<WalletTransaction>> days = new TreeMap<>((a, b) -> Long.compare(b, a));
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            long time = item.getLong("time");
            WalletTransaction transaction = new WalletTransaction(WalletTransaction.Kind.valueOf(item.getString("kind")),
                    new Money(item.getLong("amount"), Currency.valueOf(item.getString("currency"))), time);
            long day = (time + Helpers.timeOffsetMillis()) / 86400000L;
            days.computeIfAbsent(day, key -> new ArrayList<>()).add(transaction);
        }
        return days;
    }

    /** Opens the pages of the history's rows. */
    public app.navigation.Navigator navigator;

    @Override
    public void onEvent(ViewEvent event) {
        if (event.type == TripHistoryAction.EXIT) {
            post(TripHistoryAction.EXIT);
        } else if (event.type == TripHistoryAction.SELECT_TRIP) {
            // A tapped row opens the transaction's details (RouteConsumer 7) for that row.
            disposables.add(navigator.open(this, () -> event.payload, new app.navigation.RouteConsumer(navigator, 7)).subscribe());
        }
    }
}
