package app.state;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Application state streams: configEvents carries keyed config records (Map.Entry of key and
 * record), configState the latest config.
 */
public final class AppState {
    public final PublishSubject configEvents = PublishSubject.create();
    public final BehaviorSubject configState = BehaviorSubject.create();
    /** The driver session's latest state, as the status screens show it. */
    public final BehaviorSubject sessionState = BehaviorSubject.create();
}
