/*
 * Holds the other drivers shown on the map and reports each change. Enabling fetches the nearby
 * list and reconciles state.entries with it, while disabling clears them. Every added, updated or
 * removed id goes out on changes, and updates then carries whether the layer is on.
 */
package repositories;

import app.messages.ConnectionMode;
import app.payment.FormState;
import app.payment.ProfileRecord;
import app.trip.TripRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Other drivers on the map: turning it on loads their positions from "driver/nearby"; each
 * driver's id is then emitted on state.changes with his entry in state.entries. Turning it off
 * removes them all.
 */
public final class DriversControlRepository {
    public final SnapshotDataSource source;
    public final ApiClient client;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final State state = new State();

    public DriversControlRepository(SnapshotDataSource source, ApiClient client) {
        this.source = source;
        this.client = client;
    }

    public Completable setEnabled(boolean enabled) {
        if (!enabled) {
            return Completable.fromAction(() -> {
                // The ids are copied before clearing so each removed driver can still be emitted;
                // observers that read entries then find none.
                Set<Object> ids = new HashSet<>(state.entries.keySet());
                state.entries.clear();
                for (Object id : ids) {
                    state.changes.onNext(id);
                }
                state.updates.onNext(Boolean.FALSE);
            });
        }
        return client.get("driver/nearby").doOnSuccess(text -> {
            JSONArray drivers = new JSONArray(text);
            // Starts with every shown id counted as stale, and ids in the reply are struck off, so
            // the ones left over were not returned and are removed below. For example, with {a, b}
            // shown and a reply of [b, c], b and c are put and emitted, then a is removed and
            // emitted.
            Set<Object> stale = new HashSet<>(state.entries.keySet());
            for (int i = 0; i < drivers.length(); i++) {
                JSONObject driver = drivers.getJSONObject(i);
                FormState id = new FormState(driver.getString("id"));
                ProfileRecord position = new ProfileRecord();
                position.latitude = driver.getDouble("lat");
                position.longitude = driver.getDouble("lon");
                // A driver without a status counts as ONLINE; an unknown status name makes valueOf
                // throw, which fails the Completable.
                ConnectionMode mode = ConnectionMode.valueOf(driver.optString("status", "ONLINE"));
                state.entries.put(id.value, new TripRequest(id, mode, position));
                stale.remove(id.value);
                state.changes.onNext(id.value);
            }
            for (Object gone : stale) {
                state.entries.remove(gone);
                state.changes.onNext(gone);
            }
            // This is sent only after every change has gone out, so listeners of updates see the
            // whole reconciled set.
            state.updates.onNext(Boolean.TRUE);
        }).ignoreElement();
    }

    /** The drivers shown now, by id, and the streams of their changes. */
    public static final class State {
        public final HashMap<Object, TripRequest> entries = new HashMap<>();
        public final PublishSubject<Object> changes = PublishSubject.create();
        public final PublishSubject<Object> updates = PublishSubject.create();
    }
}
