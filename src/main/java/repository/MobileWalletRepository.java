package repository;

import api.messages.PaymentMethodType;

import network.ApiClient;

/** The MobileWallet top-up method's data on the app's server. */
public class MobileWalletRepository extends MethodRepository {
    public MobileWalletRepository(ApiClient api) {
        super(api, PaymentMethodType.BY_MTN);
    }
}
