package common;

import app.payment.Currency;
import app.payment.FormState;
import app.payment.Money;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;
import java.util.Optional;

import org.json.JSONObject;

/**
 * Kind 18: the balance store's answer as the top-up limit ({"maxAmount", "currency"}), if it has one;
 * kind 19: the balance in the currency among the wallet's balances, if there is one.
 */
public final class MappingFunction implements Function<Object, Object> {
    public final Object source;
    public final FormState state;
    public final Currency currency;
    public final int kind;

    public MappingFunction(Object source, FormState state, Currency currency, int kind) {
        this.source = source;
        this.state = state;
        this.currency = currency;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) throws Exception {
        if (kind == 18) {
            JSONObject json = (JSONObject) value;
            return json.has("maxAmount")
                    ? Optional.of(new Money(json.getLong("maxAmount"), Currency.valueOf(json.getString("currency"))))
                    : Optional.empty();
        }
        for (Object money : (Collection) value) {
            if (((Money) money).currency == currency) {
                return Optional.of(money);
            }
        }
        return Optional.empty();
    }
}
