/*
 * Loads the top-up cards from the server into a map keyed by id and emits them as one collection.
 * The updates stream is built once in the constructor. Each time its mapping runs, it replaces the
 * map's contents under the map's lock and emits a copy of the values. A failed request or parse is
 * logged and completes the stream without emitting.
 */
package datasource;

import android.util.Log;

import api.messages.ApiMoney;

import app.payment.AuthPermit;
import app.payment.Currency;
import app.payment.cards.CardDetails;
import app.payment.cards.CardItem;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stored cards by id. updates loads them from the app's server (GET wallet/topup/cards ->
 * [{"id", "number", "minAmount", "currency"}]), keeps them here and emits them.
 */
public class CardCache {
    public final Map<AuthPermit, CardItem> cards = new LinkedHashMap<>();
    public final Observable<Collection<CardItem>> updates;

    public CardCache(ApiClient api) {
        this.updates = api.get("wallet/topup/cards").map(body -> {
            JSONArray list = new JSONArray(body);
            synchronized (cards) {
                // Clearing first makes the map hold only the latest reply's cards, so cards the
                // server dropped disappear.
                cards.clear();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject card = list.getJSONObject(i);
                    AuthPermit id = new AuthPermit(card.getLong("id"));
                    // A minAmount without a currency makes getString throw and fails the whole
                    // load; a card without minAmount gets a null minimum.
                    ApiMoney min = card.has("minAmount") ? new ApiMoney(card.getLong("minAmount"), Currency.valueOf(card.getString("currency"))) : null;
                    cards.put(id, new CardItem(id, new CardDetails(String.valueOf(id.value), min), card.optString("number")));
                }
                // The copy keeps an emitted collection unchanged by later loads.
                return (Collection<CardItem>) new java.util.ArrayList<>(cards.values());
            }
        }).toObservable().doOnError(error -> Log.w("CardCache", "wallet/topup/cards", error)).onErrorComplete();
    }
}
