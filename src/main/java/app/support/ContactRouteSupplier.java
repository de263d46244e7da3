/*
 * Opens a route through the router and passes each value its stream emits to onResult; the
 * returned Completable only signals completion or error.
 */
package app.support;

import app.controller.Router;
import app.navigation.CaptchaListener;

import io.reactivex.rxjava3.core.Completable;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** Opens contact routes from a screen; each result goes to the consumer. */
public class ContactRouteSupplier extends CaptchaListener {
    public final Router router;

    public ContactRouteSupplier(Router router) {
        super(null);
        this.router = router;
    }

    public Completable openRoute(Object from, Supplier<?> route, Consumer<Object> onResult) {
        return router.open(route).doOnNext(onResult::accept).ignoreElements();
    }
}
