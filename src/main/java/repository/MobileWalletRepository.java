package repository;

import api.messages.PaymentMethodType;

import network.ApiClient;

/** The MobileWallet top-up methods' data on the app's server: MTN's until the presenter subscribes M-Pesa. */
public class MobileWalletRepository extends MethodRepository {
    public MobileWalletRepository(ApiClient api) {
        super(api, PaymentMethodType.BY_MTN);
    }
}
