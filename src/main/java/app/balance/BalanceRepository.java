package app.balance;

import app.balancestore.BalanceStore;

import io.reactivex.rxjava3.core.Observable;

import network.ApiClient;

import org.json.JSONObject;

/**
 * The driver's balance from the server (driver/balance: amount in minor units and currency), and
 * the store of whether it is shown.
 */
public final class BalanceRepository {
    public final Object store = new BalanceStore();
    public final ApiClient api;

    public BalanceRepository(ApiClient api) {
        this.api = api;
    }

    public Observable<JSONObject> observe() {
        return api.get("driver/balance").map(JSONObject::new).toObservable();
    }
}
