package app.dns;

import api.messages.PlaceRef;

import io.reactivex.rxjava3.functions.Function;

/**
 * Creates an object from a PlaceRef id using one builder store picked by kind: 0 limit, 1 account,
 * 2 key, 3 rate, 4 fee, and any other value status.
 */
public final class ResponseMapper implements Function {
    public final PaymentServiceBuilder registry;

    public final int kind;

    public ResponseMapper(PaymentServiceBuilder builder, int kind) {
        this.kind = kind;
        this.registry = builder;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:

                // obj must be a PlaceRef, and the chosen store field must be set, or this throws.
                String str = ((PlaceRef) obj).id;
                return this.registry.limitStore.create(str);
            case 1:

                String str1 = ((PlaceRef) obj).id;
                return this.registry.accountStore.create(str1);
            case 2:

                String str2 = ((PlaceRef) obj).id;
                return this.registry.keyStore.create(str2);
            case 3:

                String str3 = ((PlaceRef) obj).id;
                return this.registry.rateStore.create(str3);
            case 4:

                String str4 = ((PlaceRef) obj).id;
                return this.registry.feeStore.create(str4);
            default:

                String str5 = ((PlaceRef) obj).id;
                return this.registry.statusStore.create(str5);
        }
    }
}
