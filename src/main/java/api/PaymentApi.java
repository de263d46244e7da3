/*
 * Builds a JSON body from a PaymentRequest, posts it to payments/submit, and maps the reply text
 * to a PaymentOrder through WalletApi.order. Each missing part of the request is written as JSON
 * null rather than left out.
 */
package api;

import api.messages.PaymentOrder;

import app.wallet.api.WalletApi;

import io.reactivex.rxjava3.core.Single;

import network.ApiClient;

import org.json.JSONObject;

/** Sends payments to the app's server (payments/submit) and reads back the payment order. */
public final class PaymentApi {
    public final ApiClient client;

    public PaymentApi(ApiClient client) {
        this.client = client;
    }

    public Single<PaymentOrder> submit(PaymentRequest request) {
        JSONObject body = new JSONObject();
        try {
            body.put("account", request.account != null ? request.account.value : JSONObject.NULL);
            body.put("form", request.form != null ? request.form.value : JSONObject.NULL);
            body.put("amount", request.money != null && request.money.amount != null ? request.money.amount : JSONObject.NULL);
            body.put("currency", request.money != null && request.money.currency != null ? request.money.currency.name() : JSONObject.NULL);
            // payload must be the text of a JSON object; if it fails to parse, the JSONException
            // comes back as an error Single and nothing is posted.
            body.put("details", request.payload != null ? new JSONObject(request.payload) : JSONObject.NULL);
        } catch (org.json.JSONException e) {
            return Single.error(e);
        }
        return client.post("payments/submit", body.toString()).map(reply -> WalletApi.order(new JSONObject(reply)));
    }
}
