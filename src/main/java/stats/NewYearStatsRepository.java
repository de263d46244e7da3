package stats;

import api.messages.DriverNewYearStats;

import io.reactivex.rxjava3.core.Observable;

import network.ApiClient;

/** The driver's year stats as they arrive from the server. */
public final class NewYearStatsRepository {
    public final Object client;
    public final Observable<DriverNewYearStats> updates;

    public NewYearStatsRepository(ApiClient client) {
        this.client = client;
        this.updates = client.service.stats;
    }
}
