package control;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import navigation.Navigator;

import repositories.DriversControlRepository;

/** Turns the other drivers' layer on and off, with its loading and enabled states. */
public final class DriversControlInteractor {
    public Object enabledState;
    public Object loadingState;
    public Object repository;
    public Object settings;
    public Navigator navigatorValue;

    public DriversControlInteractor() {
    }

    public DriversControlInteractor(Navigator navigator) {
        this.navigatorValue = navigator;
    }

    public Navigator navigator() {
        return navigatorValue;
    }

    @SuppressWarnings("unchecked")
    public Completable setEnabled(boolean enabled) {
        BehaviorSubject<Boolean> loading = (BehaviorSubject<Boolean>) loadingState;
        BehaviorSubject<Boolean> state = (BehaviorSubject<Boolean>) enabledState;
        return ((DriversControlRepository) repository).setEnabled(enabled)
                .doOnSubscribe(d -> loading.onNext(true))
                .doOnComplete(() -> state.onNext(enabled))
                // Before the caller hears the end (a doFinally would come after it had let go).
                .doOnTerminate(() -> loading.onNext(false));
    }
}
