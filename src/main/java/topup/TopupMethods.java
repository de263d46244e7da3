package topup;

import api.messages.PaymentMethodType;

import app.payment.AuthPermit;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The driver's top-up methods and their accounts (permits), as the app's server lists them. */
public final class TopupMethods {
    public final Map<PaymentMethodType, ArrayList<AuthPermit>> accounts = new LinkedHashMap<>();

    /** [{"method", "accounts": [id...]}...] */
    public TopupMethods(JSONArray methods) throws JSONException {
        for (int i = 0; i < methods.length(); i++) {
            JSONObject method = methods.getJSONObject(i);
            ArrayList<AuthPermit> permits = new ArrayList<>();
            JSONArray ids = method.optJSONArray("accounts");
            for (int j = 0; ids != null && j < ids.length(); j++) {
                permits.add(new AuthPermit(ids.getLong(j)));
            }
            accounts.put(PaymentMethodType.valueOf(method.getString("method")), permits);
        }
    }

    /** The method's accounts, or null when the driver has none. */
    public ArrayList list(PaymentMethodType method, String region) {
        return accounts.get(method);
    }

    /** The method's first account; never emits when there is none. */
    public Single load(PaymentMethodType method, String region) {
        ArrayList<AuthPermit> permits = accounts.get(method);
        return permits == null || permits.isEmpty() ? Single.never() : Single.just(permits.get(0));
    }
}
