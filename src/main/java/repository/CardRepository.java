package repository;

import api.messages.PaymentMethodType;

import datasource.CardCache;

import network.ApiClient;

/** The stored cards a top-up is paid with, through their cache. */
public class CardRepository extends MethodRepository {
    public final CardCache cache;

    public CardRepository(ApiClient api) {
        super(api, PaymentMethodType.BY_CARD);
        this.cache = new CardCache(api);
    }
}
