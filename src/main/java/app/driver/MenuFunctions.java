package app.driver;

import org.json.JSONObject;

import java.util.Optional;
import java.util.function.Function;

/**
 * The side menu's value mappings, chosen by kind: 5 the balance-shown setting as an Optional, 11
 * that setting as the visibility, 22 the ladder state to its tier name, 23 the balance to its text
 * ("12.50 EUR"), 24 the profile to the driver's name.
 */
public final class MenuFunctions implements Function<Object, Object>, io.reactivex.rxjava3.functions.Function {
    public final int kind;

    public MenuFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 5:
                return Optional.ofNullable((Boolean) value);
            case 11:
                return Boolean.TRUE.equals(value);
            case 22:
                return text((JSONObject) value, "tier");
            case 23: {
                JSONObject balance = (JSONObject) value;
                if (!balance.has("amount")) {
                    return Optional.empty();
                }
                long minor = balance.optLong("amount");
                String sign = minor < 0 ? "-" : "";
                long abs = Math.abs(minor);
                return Optional.of(String.format(java.util.Locale.US, "%s%d.%02d %s", sign, abs / 100, abs % 100, balance.optString("currency")).trim());
            }
            default:
                return text((JSONObject) value, "name");
        }
    }

    private static Optional<String> text(JSONObject json, String key) {
        String text = json.optString(key, "");
        return text.isEmpty() ? Optional.empty() : Optional.of(text);
    }
}
