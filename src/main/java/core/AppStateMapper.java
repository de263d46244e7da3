package core;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/** Maps whether an order is active to the app state (keeping "on the way"), and passes fixes while the screen has a state. */
public final class AppStateMapper implements Function<Object, Object>, Predicate<Object> {
    public final DriverController controller;

    public AppStateMapper(DriverController controller) {
        this.controller = controller;
    }

    @Override
    public Object apply(Object active) {
        if (Boolean.TRUE.equals(active)) {
            return controller.appState == 2 ? 2 : 1;
        }
        return 0;
    }

    @Override
    public boolean test(Object location) {
        return controller.appState != 2;
    }
}
