package repository;

import android.util.Log;

import api.messages.ApiMoney;
import api.messages.PaymentMethodType;

import app.payment.AuthPermit;
import app.payment.Currency;

import io.reactivex.rxjava3.core.Maybe;

import network.ApiClient;

import org.json.JSONObject;

/**
 * A top-up method's data on the app's server, per account (permit):
 * GET wallet/topup/&lt;method&gt;/&lt;account&gt;/limits -> {"amount", "currency"} (the least top-up), and
 * GET wallet/topup/&lt;method&gt;/&lt;account&gt;/account -> {"accountInfo", "accountId", "label"}.
 * An unanswered call ends empty.
 */
public class MethodRepository {
    public final ApiClient api;
    /** The method asked under (a mobile wallet's is the one subscribed: MTN or M-Pesa). */
    public PaymentMethodType method;

    public MethodRepository(ApiClient api, PaymentMethodType method) {
        this.api = api;
        this.method = method;
    }

    public Maybe<ApiMoney> minimum(AuthPermit account) {
        return minimum(method, account);
    }

    public Maybe<ApiMoney> minimum(PaymentMethodType method, AuthPermit account) {
        return get(method, account, "limits").flatMap(json -> json.has("amount")
                ? Maybe.just(new ApiMoney(json.getLong("amount"), Currency.valueOf(json.getString("currency"))))
                : Maybe.empty());
    }

    public Maybe<JSONObject> account(AuthPermit account) {
        return get(method, account, "account");
    }

    private Maybe<JSONObject> get(PaymentMethodType method, AuthPermit account, String what) {
        String path = "wallet/topup/" + method + "/" + account.value + "/" + what;
        return api.get(path).map(JSONObject::new).toMaybe()
                .doOnError(error -> Log.w("MethodRepository", path, error)).onErrorComplete();
    }
}
