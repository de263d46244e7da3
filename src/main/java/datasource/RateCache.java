/*
 * Keeps the wallet's balances by currency and emits them through Loader.observe. It first emits a
 * copy of the caller's balances, then the server's balances after they are merged into the map.
 * Because the map is not cleared, a currency absent from a reply keeps its earlier balance.
 */
package datasource;

import android.util.Log;

import app.payment.Currency;
import app.payment.Money;
import app.wallet.api.WalletApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import network.ApiClient;

import org.json.JSONArray;

/** The wallet's balances by currency, kept from the app's server (GET wallet/balances -> [money]). */
public class RateCache {
    public final Map<Currency, Money> rates = new LinkedHashMap<>();
    public final Loader loader = new Loader();
    public final ApiClient api;

    public RateCache(ApiClient api) {
        this.api = api;
    }

    public final class Loader {
        /** The given balances first, then the server's. */
        public Observable<Collection<Money>> observe(Collection<Money> cached) {
            Observable<Collection<Money>> loaded = api.get("wallet/balances").map(body -> {
                JSONArray list = new JSONArray(body);
                synchronized (rates) {
                    for (int i = 0; i < list.length(); i++) {
                        Money money = WalletApi.money(list.getJSONObject(i));
                        // Putting by currency replaces an older balance of the same currency, so
                        // when a reply repeats a currency the last one wins.
                        rates.put(money.currency, money);
                    }
                    return (Collection<Money>) new ArrayList<>(rates.values());
                }
            }).toObservable().doOnError(error -> Log.w("RateCache", "wallet/balances", error)).onErrorComplete();
            // concat subscribes to the server call only after the given balances are emitted; a
            // failed load is logged and completes, so only those given balances arrive.
            return Observable.concat(Observable.just((Collection<Money>) new ArrayList<>(cached)), loaded);
        }
    }
}
