package repository;

import api.messages.PaymentMethodType;

import network.ApiClient;

/** The GoPay top-up method's data on the app's server. */
public class GoPayRepository extends MethodRepository {
    public GoPayRepository(ApiClient api) {
        super(api, PaymentMethodType.BY_GOPAY);
    }
}
