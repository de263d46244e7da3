package config;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The app's current server state; init makes the subject once. */
public final class StateStore {
    public static BehaviorSubject subject;

    private StateStore() {
    }

    public static synchronized void init() {
        if (subject == null) {
            subject = BehaviorSubject.create();
        }
    }
}
