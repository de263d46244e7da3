/*
 * Builds an OfferWaitPresenter for one OfferTrip each time get is called, using the
 * CaptchaListener's TLS config, with the presenter's boolean flag fixed by the id chosen at
 * construction.
 */
package app.navigation;

import app.trip.OfferTrip;

import driver.offer.OfferWaitPresenter;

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

    @Override
    public final Object get() {
        // Id 0 passes true; every other id, negative ones included, passes false.
        switch (this.id) {
            case 0:
                return new OfferWaitPresenter(this.listener.tlsConfig, this.trip, true);
            default:
                return new OfferWaitPresenter(this.listener.tlsConfig, this.trip, false);
        }
    }
}
