package network;

import api.messages.DriverNewYearStats;

import app.driver.StatsTypeAdapter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

import messages.StatsRequest;

import org.json.JSONObject;

/** The driver's calls on the app's server: status updates it pushes, and the year stats. */
public final class DriverService {
    public final ApiClient client;
    public final PublishSubject<Object> statusUpdates = PublishSubject.create();
    public final PublishSubject<DriverNewYearStats> stats = PublishSubject.create();

    public DriverService(ApiClient client) {
        this.client = client;
    }

    /** Loads the year stats from "driver/stats" and tells the stats' subscribers. */
    public Single<DriverNewYearStats> request(StatsRequest request) {
        return client.get("driver/stats")
                .map(text -> (DriverNewYearStats) new StatsTypeAdapter().fromJson(new JSONObject(text)))
                .doOnSuccess(stats::onNext);
    }
}
