package core;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Maps whether an order is active to the app state (the main screen, started again, is no longer
 * on the way), and passes fixes while the screen is not on the way.
 */
public final class AppStateMapper implements Function<Object, Object>, Predicate<Object> {
    public final DriverController controller;

    public AppStateMapper(DriverController controller) {
        this.controller = controller;
    }

    @Override
    public Object apply(Object active) {
        return Boolean.TRUE.equals(active) ? 1 : 0;
    }

    @Override
    public boolean test(Object location) {
        return controller.appState != 2;
    }
}
