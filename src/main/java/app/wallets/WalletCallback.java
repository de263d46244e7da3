/*
 * An Rx function whose work depends on kind. Kind 7 treats owner as a provider map and the input
 * as a list of payment methods, and builds an ordered map from each method to the provider entry
 * of the same enum name. Any other kind casts owner to WalletService and returns its authorization
 * of the input.
 */
package app.wallets;

import api.messages.PaymentMethodType;
import api.messages.PaymentProvider;

import io.reactivex.rxjava3.functions.Function;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Kinds 10-12 have the wallet service authorize a created payment. Kind 7 pairs each available
 * method with the provider-map entry of the same name.
 */
public final class WalletCallback<R> implements Function<Object, R> {
    public final Object owner;
    public final int kind;

    public WalletCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R apply(Object value) {
        if (kind == 7) {
            Map providers = (Map) owner;
            LinkedHashMap<PaymentMethodType, Object> result = new LinkedHashMap<>();
            for (Object item : (List) value) {
                PaymentMethodType method = (PaymentMethodType) item;
                Object entry = null;
                // A method with no provider of the same name maps to null.
                for (PaymentProvider provider : PaymentProvider.values()) {
                    if (provider.name().equals(method.name())) {
                        entry = providers.get(provider);
                    }
                }
                result.put(method, entry);
            }
            return (R) result;
        }
        return (R) ((WalletService) owner).authorize(value);
    }
}
