/*
 * An RxJava consumer that sends each stream item to an offer presenter, using a kind fixed at
 * construction. Only kind 8 is handled: it redraws the route manager's order route with the item's
 * points. Any other kind throws on the first item.
 */
package mapping;

import app.route.managers.ArriveRouteManager;

import estimates.RouteEstimate;

import driver.offer.OfferPresenterBase;

import io.reactivex.rxjava3.functions.Consumer;

/** Hands a stream's items to a presenter; kind 8 takes the estimated route of the offer it shows. */
public final class PresenterConsumer implements Consumer {
    public final OfferPresenterBase presenter;
    public final int kind;

    public PresenterConsumer(OfferPresenterBase presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 8:
                ArriveRouteManager routeManager = presenter.routeManager;
                // The item must be a RouteEstimate, or the cast throws ClassCastException.
                routeManager.updateRoute(routeManager.orderRoute, ((RouteEstimate) obj).points());
                return;
            default:
                throw new IllegalStateException("PresenterConsumer kind " + kind);
        }
    }
}
