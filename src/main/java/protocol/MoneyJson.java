/*
 * Converts Money to and from JSON objects holding the amount in minor units and the currency's
 * enum name.
 */
package protocol;

import app.payment.Currency;
import app.payment.Money;

import org.json.JSONException;
import org.json.JSONObject;

/** Money as the order requests and replies carry it: {"amount": minor units, "currency": code}. */
public final class MoneyJson {
    private MoneyJson() {
    }

    public static Object of(Money money) throws JSONException {
        // A null Money becomes JSON null, and a null currency becomes a null field, so the key
        // stays present.
        if (money == null) return JSONObject.NULL;
        return new JSONObject().put("amount", money.amount).put("currency", money.currency == null ? JSONObject.NULL : money.currency.name());
    }

    public static Money parse(JSONObject json) {
        if (json == null) return null;
        // A missing or null currency gives a null Currency, and a missing amount reads as 0.
        String currency = json.isNull("currency") ? null : json.optString("currency", null);
        return new Money(json.optLong("amount"), currency == null ? null : Currency.valueOf(currency));
    }
}
