package repository;

import api.messages.PaymentMethodType;

import network.ApiClient;

/** The Fawry top-up method's data on the app's server. */
public class FawryRepository extends MethodRepository {
    public FawryRepository(ApiClient api) {
        super(api, PaymentMethodType.BY_FAWRY);
    }
}
