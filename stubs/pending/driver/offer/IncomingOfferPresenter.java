/* PENDING compile stand-in for src/main/java/driver/offer/IncomingOfferPresenter.java, owned by H2.
 * Holds what app/wallet/ViewFactory.java (case 9) touches: the constructor and transition. */
package driver.offer;

import app.trip.OfferTrip;

import config.TlsConfig;

import transitions.Transition;

public final class IncomingOfferPresenter {
    public Transition transition;

    public IncomingOfferPresenter(TlsConfig presenters, OfferTrip offerTrip) {
    }
}
