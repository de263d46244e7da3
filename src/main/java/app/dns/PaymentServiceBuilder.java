/*
 * Holds the event bus and eight route factories. PaymentServiceFactory assigns the factories after
 * construction, and ResponseMapper later calls create on them with payment orders.
 */
package app.dns;

import app.bus.EventBus;
import app.route.factories.RouteCircleFactory;
import app.route.factories.RouteIconFactory;
import app.route.factories.RouteLineFactory;
import app.route.factories.RouteLocationFactory;
import app.route.factories.RouteMarkerFactory;
import app.route.factories.RoutePolygonFactory;
import app.route.factories.RouteTextFactory;
import app.route.factories.RouteWaypointFactory;

public final class PaymentServiceBuilder {
    public final EventBus bus;
    /**
     * These fields are public, mutable and null until the factory fills them, so a ResponseMapper
     * used earlier would hit a NullPointerException.
     */
    public RouteMarkerFactory feeStore;
    public RouteWaypointFactory limitStore;
    public RouteIconFactory rateStore;
    public RouteCircleFactory statusStore;
    public RouteLocationFactory accountStore;
    public RouteLineFactory balanceStore;
    public RouteTextFactory keyStore;
    public RoutePolygonFactory historyStore;

    public PaymentServiceBuilder(EventBus bus) {
        this.bus = bus;
    }
}
