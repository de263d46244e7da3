package service;

import app.payment.FormState;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

import network.ApiClient;

import org.json.JSONArray;

import responses.PaymentMethodsResponse;

/** Loads the payment methods of an account from the app's server (payments/methods). */
public class PaymentMethodLoader {
    public final ApiClient api;

    public PaymentMethodLoader(ApiClient api) {
        this.api = api;
    }

    /** refresh asks the server for a fresh list rather than its cached one. */
    public Single<PaymentMethodsResponse> load(FormState account, boolean refresh) {
        String path = "payments/methods?account=" + (account != null ? account.value : "") + "&refresh=" + refresh;
        return api.get(path).map(body -> {
            JSONArray items = new JSONArray(body);
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                list.add(items.get(i));
            }
            return new PaymentMethodsResponse(list);
        });
    }
}
