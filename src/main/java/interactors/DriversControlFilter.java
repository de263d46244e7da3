package interactors;

import app.payment.FormState;
import app.trip.TripRequest;

import control.DriversControlInteractor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import repositories.DriversControlRepository;

/**
 * Passes a driver's id while drivers control is on, and maps it to his entry; a driver no longer
 * in the state maps to an entry without status or position, which removes his marker.
 */
public final class DriversControlFilter implements Predicate<Object>, Function<Object, ObservableSource<TripRequest>> {
    public final DriversControlInteractor interactor;

    public DriversControlFilter(DriversControlInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean test(Object id) {
        Boolean enabled = ((BehaviorSubject<Boolean>) interactor.enabledState).getValue();
        // While it is being turned on (loading), the drivers it loads pass too.
        Boolean loading = ((BehaviorSubject<Boolean>) interactor.loadingState).getValue();
        return Boolean.TRUE.equals(enabled) || Boolean.TRUE.equals(loading) || !((DriversControlRepository) interactor.repository).state.entries.containsKey(id);
    }

    @Override
    public ObservableSource<TripRequest> apply(Object id) {
        TripRequest entry = ((DriversControlRepository) interactor.repository).state.entries.get(id);
        return Observable.just(entry != null ? entry : new TripRequest(new FormState(String.valueOf(id)), null, null));
    }
}
