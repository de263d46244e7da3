package repository;

import api.messages.PaymentMethodType;

import network.ApiClient;

/** The ApplePay top-up method's data on the app's server. */
public class ApplePayRepository extends MethodRepository {
    public ApplePayRepository(ApiClient api) {
        super(api, PaymentMethodType.BY_NATIVE_APPLE_PAY);
    }
}
