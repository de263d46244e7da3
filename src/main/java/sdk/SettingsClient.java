package sdk;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;

/** Applies settings: run performs the first action, then the second. */
public final class SettingsClient {
    public final Object settings;

    public SettingsClient(Object settings) {
        this.settings = settings;
    }

    public final Completable run(Action first, Action second) {
        return Completable.fromAction(first).andThen(Completable.fromAction(second));
    }
}
