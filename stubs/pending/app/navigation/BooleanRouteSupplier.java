/* PENDING compile stand-in for src/main/java/app/navigation/BooleanRouteSupplier.java, owned by H2. */
package app.navigation;

import app.trip.OfferTrip;

import java.util.function.Supplier;

public final class BooleanRouteSupplier implements Supplier {
    public final int id;
    public final CaptchaListener listener;
    public final OfferTrip trip;

    public BooleanRouteSupplier(CaptchaListener listener, OfferTrip trip, int id) {
        this.id = id;
        this.listener = listener;
        this.trip = trip;
    }

    /** The real one builds OfferWaitPresenter (true for id 0); here the offer stands for it. */
    @Override
    public final Object get() {
        return trip;
    }
}
