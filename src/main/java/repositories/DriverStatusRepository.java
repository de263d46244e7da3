package repositories;

import app.messages.ConnectionMode;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import network.ApiClient;

/** The driver's status as the server last confirmed it, and the client that changes it. */
public final class DriverStatusRepository {
    public final BehaviorSubject<ConnectionMode> status;
    public final ApiClient client;

    public DriverStatusRepository(BehaviorSubject<ConnectionMode> status, ApiClient client) {
        this.status = status;
        this.client = client;
    }
}
