package app.methods;

import api.messages.PaymentMethodType;

import app.payment.AuthPermit;
import app.paymentmethods.PaymentOptions;
import app.paymentmethods.PaymentRequest;
import app.types.AccountType;

import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/** Finds the payment options of a top-up on the app's server (wallet/topup/options) and the method of an account. */
public class MethodResolver {
    public final ApiClient api;

    /** The options resolved last (the method screen names its accounts' methods from them). */
    public PaymentOptions options;

    public MethodResolver(ApiClient api) {
        this.api = api;
    }

    public Maybe<PaymentOptions> resolve(PaymentRequest request) {
        return api.get("wallet/topup/options").map(body -> {
            JSONObject json = new JSONObject(body);
            PaymentOptions options = new PaymentOptions(json.optString("key", null));
            options.accounts = new ArrayList();
            options.accountsByType = new HashMap();
            options.region = json.optString("region", null);
            JSONArray accounts = json.optJSONArray("accounts");
            for (int i = 0; accounts != null && i < accounts.length(); i++) {
                JSONObject item = accounts.getJSONObject(i);
                AuthPermit id = new AuthPermit(item.getLong("id"));
                AccountType type = AccountType.valueOf(item.getString("type"));
                options.accounts.add(id);
                ((Map) options.accountsByType.computeIfAbsent(type, key -> new LinkedHashMap())).put(id, type);
            }
            this.options = options;
            return options;
        }).toMaybe();
    }

    /** The payment method that pays with the account (by its type among the options). */
    public PaymentMethodType methodOf(PaymentOptions options, Object account) {
        for (Object entry : options.accountsByType.entrySet()) {
            Map.Entry byType = (Map.Entry) entry;
            if (((Map) byType.getValue()).containsKey(account)) {
                return PaymentMethodType.valueOf(((AccountType) byType.getKey()).name());
            }
        }
        return null;
    }
}
