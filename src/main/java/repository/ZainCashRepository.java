package repository;

import api.messages.PaymentMethodType;

import network.ApiClient;

/** The ZainCash top-up method's data on the app's server. */
public class ZainCashRepository extends MethodRepository {
    public ZainCashRepository(ApiClient api) {
        super(api, PaymentMethodType.BY_ZAIN_CASH);
    }
}
