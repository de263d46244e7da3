package core;

import app.messages.ConnectionMode;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The driver's connection mode as the server last reported it; changes() replays the latest. */
public final class ConnectionModeSource {
    public final BehaviorSubject<ConnectionMode> mode = BehaviorSubject.create();

    public Observable<ConnectionMode> changes() {
        return mode.distinctUntilChanged();
    }
}
