package store;

import android.util.Log;

import io.reactivex.rxjava3.core.Observable;

import network.ApiClient;

import org.json.JSONObject;

/** The wallet's top-up limit from the app's server (GET wallet/topup/limit -> {"maxAmount", "currency"}). */
public class BalanceStore {
    public final ApiClient api;

    public BalanceStore(ApiClient api) {
        this.api = api;
    }

    public Observable<JSONObject> observe() {
        return api.get("wallet/topup/limit").map(JSONObject::new).toObservable()
                .doOnError(error -> Log.w("BalanceStore", "wallet/topup/limit", error)).onErrorComplete();
    }
}
