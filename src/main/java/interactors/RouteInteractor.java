package interactors;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** The route of the running order, as it changes. */
public final class RouteInteractor {
    public final PublishSubject<Object> routes = PublishSubject.create();

    public Observable<Object> observe() {
        return routes;
    }
}
