/*
 * Sends card requests to the app's server and parses its JSON replies into Card objects. call
 * posts {"id": …} to wallet/cards/<action>, and list reads the wallet/cards array; both parse each
 * card through card, so a change to the reply's fields is made in one place.
 */
package data;

import api.messages.PaymentAccountStatus;

import app.payment.FormState;

import cards.Card;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The saved cards on the app's server: the list (wallet/cards) and the actions on one card
 * (POST wallet/cards/&lt;action&gt; with its id; the reply is the card).
 */
public final class CardCalls {
    private CardCalls() {
    }

    public static Single<Card> call(ApiClient api, String action, FormState id) {
        // JSONObject.quote escapes the id and adds its quotes, so the body stays valid JSON
        // whatever the id holds.
        String body = "{\"id\":" + JSONObject.quote(id.value) + "}";
        return api.post("wallet/cards/" + action, body).map(reply -> card(new JSONObject(reply)));
    }

    public static Single<List<Card>> list(ApiClient api) {
        return api.get("wallet/cards").map(reply -> {
            JSONArray items = new JSONArray(reply);
            List<Card> cards = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                cards.add(card(items.getJSONObject(i)));
            }
            return cards;
        });
    }

    public static Card card(JSONObject json) {
        Card card = new Card();
        card.id = json.optString("id");
        // A missing status counts as ACCEPTED; a status that matches no constant makes valueOf
        // throw, which fails the Single.
        card.status = json.has("status") ? PaymentAccountStatus.valueOf(json.optString("status")) : PaymentAccountStatus.ACCEPTED;
        card.blocked = json.optBoolean("blocked");
        // An absent number or expiry gives null rather than an empty string.
        card.primaryDetail = json.has("number") ? json.optString("number") : null;
        card.secondaryDetail = json.has("expiry") ? json.optString("expiry") : null;
        return card;
    }
}
