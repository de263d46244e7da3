package app.prefs;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The app-wide "update available" flag: true once the update check found a newer version.
 */
public final class FlagStore {
    public final BehaviorSubject<Boolean> subject = BehaviorSubject.create();
}
