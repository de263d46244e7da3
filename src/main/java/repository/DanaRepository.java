package repository;

import api.messages.PaymentMethodType;

import network.ApiClient;

/** The Dana top-up method's data on the app's server. */
public class DanaRepository extends MethodRepository {
    public DanaRepository(ApiClient api) {
        super(api, PaymentMethodType.BY_DANA_E_WALLET);
    }
}
