package repository;

import datasource.RateCache;

import network.ApiClient;

/** The wallet's balances by currency, through their cache. */
public class RateRepository {
    public final RateCache cache;

    public RateRepository(ApiClient api) {
        this.cache = new RateCache(api);
    }
}
