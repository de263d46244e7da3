package repository;

import api.messages.PaymentMethodType;

import network.ApiClient;

/** The Pix top-up method's data on the app's server. */
public class PixRepository extends MethodRepository {
    public PixRepository(ApiClient api) {
        super(api, PaymentMethodType.BY_PIX);
    }
}
