/*
 * Turns a PaymentOrder into a result by calling create on one of the builder's stores, chosen by
 * kind: 0 limitStore, 1 accountStore, 2 keyStore, 3 rateStore, 4 feeStore, and any other value
 * statusStore. The builder is read on every call, so its fields must be set before this function
 * runs.
 */
package app.dns;

import api.messages.PaymentOrder;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseMapper implements Function {
    public final PaymentServiceBuilder registry;

    public final int kind;

    public ResponseMapper(PaymentServiceBuilder builder, int kind) {
        this.kind = kind;
        this.registry = builder;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch casts obj to PaymentOrder first, so any other input throws
        // ClassCastException before a store is touched.
        switch (this.kind) {
            case 0:

                // obj must be a PaymentOrder, and the chosen store field must be set, or this throws.
                PaymentOrder str = (PaymentOrder) obj;
                return this.registry.limitStore.create(str);
            case 1:

                PaymentOrder str1 = (PaymentOrder) obj;
                return this.registry.accountStore.create(str1);
            case 2:

                PaymentOrder str2 = (PaymentOrder) obj;
                return this.registry.keyStore.create(str2);
            case 3:

                PaymentOrder str3 = (PaymentOrder) obj;
                return this.registry.rateStore.create(str3);
            case 4:

                PaymentOrder str4 = (PaymentOrder) obj;
                return this.registry.feeStore.create(str4);
            // Kinds 5 and above, and negative kinds, all reach statusStore.
            default:

                PaymentOrder str5 = (PaymentOrder) obj;
                return this.registry.statusStore.create(str5);
        }
    }
}
