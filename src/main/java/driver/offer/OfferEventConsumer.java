/*
 * One Consumer class serves several subscriptions of IncomingOfferPresenter, with its kind fixed
 * at construction. Kind 0 sends a picked ETA, 1 draws the order route, 2 logs estimate errors, 3
 * handles driver location, 4 shows the pending stop, and any other kind applies an arrival
 * estimate. Location updates feed offerSubject, and the resulting estimates come back through the
 * default branch. That branch writes times into the trip and refreshes every presenter registered
 * on it.
 */
package driver.offer;

import app.route.managers.ArriveRouteManager;

import app.card.KeyValuePair;
import app.card.PricingConfig;

import estimates.RouteEstimate;

import logging.LogFactory;

import map.LabelOverlay;
import map.NamedLocation;

import app.payment.ActionEvent;
import model.Location2;
import model.PlaceRef;
import model.TripStop;
import model.Waypoint;

import offerui.OfferAction;
import offerui.OfferCommand;
import offerui.OfferMessage;

import rx.RxErrors;

import app.trip.OfferTrip;
import app.trip.Trip;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles the streams of {@link IncomingOfferPresenter}; {@code kind} selects the stream.
 */
public final class OfferEventConsumer implements Consumer {
    public final int kind;
    public final IncomingOfferPresenter presenter;

    public OfferEventConsumer(IncomingOfferPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        IncomingOfferPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                presenter.sendEtaSetup((Long) obj);
                return;
            case 1:
                {
                    RouteEstimate estimate = (RouteEstimate) obj;
                    ArrayList points = estimate.points();
                    ArriveRouteManager routeManager = presenter.routeManager;
                    routeManager.updateRoute(routeManager.orderRoute, points);
                    return;
                }
            case 2:
                {
                    Throwable error = (Throwable) obj;
                    // Errors that RxErrors counts as ignorable are dropped without logging.
                    if (!RxErrors.isIgnorable(error)) {
                        presenter.logger.logError("Error on getEstimationTripRouteORx.", error);
                    }
                    return;
                }
            case 3:
                {
                    Location2 location = (Location2) obj;
                    // The presenter keeps the object it received, while the route manager gets the
                    // result of location.copy().
                    presenter.currentLocation = location;
                    ArriveRouteManager routeManager = presenter.routeManager;
                    Location2 copy;
                    if (location != null) {
                        copy = location.copy();
                    } else {
                        copy = null;
                    }
                    routeManager.location = copy;
                    // The marker follows the location only when showDropoffIcon is set, which the
                    // IncomingOfferPresenter constructor does; a null location hides it.
                    if (routeManager.showDropoffIcon) {
                        LabelOverlay locationMarker = routeManager.locationMarker;
                        locationMarker.setLocation(copy);
                        locationMarker.setVisible(copy != null);
                    }
                    // The first non-null location initialises the route manager with
                    // refreshRoute(false, true). Later updates use refreshRoute(true, true), and a
                    // null before then leaves it uninitialised.
                    if (!routeManager.initialized) {
                        if (routeManager.location != null) {
                            routeManager.initialized = true;
                            routeManager.refreshRoute(false, true);
                        }
                    } else {
                        routeManager.refreshRoute(true, true);
                    }
                    Location2 lastLocation = presenter.lastDropoffLocation;
                    Trip trip = presenter.trip;
                    // Only request a new estimation after moving more than 250 m
                    if (lastLocation == null || location != null && PricingConfig.distanceBetween(lastLocation, location) > 250.0F) {
                        presenter.lastDropoffLocation = location;
                        if (location != null) {
                            TripStop pickup = ((OfferTrip) trip).getPickup();
                            LogFactory logFactory = PricingConfig.logFactory;
                            PlaceRef placeRef;
                            if (pickup == null) {
                                placeRef = null;
                            } else {
                                Location2 pickupLocation = pickup.location;
                                ActionEvent details = pickup.details;
                                String label = details != null ? details.title : null;
                                Waypoint waypoint = PricingConfig.toWaypoint(pickupLocation);
                                placeRef = new PlaceRef();
                                placeRef.waypoint = waypoint;
                                placeRef.label = label;
                            }
                            presenter.offerSubject.onNext(new KeyValuePair(location, placeRef));
                        }
                    }
                    // Computed on the first location update only; later moves leave the reported
                    // value unchanged.
                    if (presenter.outsideRadius == null) {
                        TripStop pickup = ((OfferTrip) trip).getPickup();
                        Boolean outside = presenter.outsideRadius = PricingConfig.distanceBetween(pickup != null ? pickup.location : null, location) > presenter.workingRadius;
                        presenter.emit(OfferCommand.CUSTOM, new OfferMessage(OfferAction.SET_OFFER_OUTSIDE_WORKING_RADIUS, outside));
                    }
                    return;
                }
            case 4:
                {
                    TripStop stop = (TripStop) obj;
                    LogFactory logFactory = PricingConfig.logFactory;
                    Location2 location = stop != null ? stop.location : null;
                    // A null stop shows the named location with a null position.
                    NamedLocation namedLocation = new NamedLocation("CURRENT_DROPOFF_LOCATION", location);
                    presenter.routeManager.showLocation(namedLocation);
                    return;
                }
            default:
                {
                    KeyValuePair pair = (KeyValuePair) obj;
                    RouteEstimate estimate = (RouteEstimate) pair.key;
                    ArrayList points = estimate.points();
                    ArriveRouteManager routeManager = presenter.routeManager;
                    // The arrival route is redrawn from every estimate, even one without times.
                    routeManager.updateRoute(routeManager.arriveRoute, points);
                    OfferTrip trip = (OfferTrip) presenter.trip;
                    Location2 origin = (Location2) pair.value;
                    Long end = estimate.end;
                    // Times are applied only when the estimate has an end and the trip is locked
                    // or the estimate has a start. A locked trip keeps its startTime; with locked
                    // false and start null, the trip is left unchanged.
                    if (end != null) {
                        boolean locked = trip.locked;
                        Long start = estimate.start;
                        if (locked || start != null) {
                            if (!locked) {
                                trip.startTime = start;
                            }
                            trip.endTime = end;
                            trip.routeInfo = origin;
                            // Refresh every presenter listening on this trip
                            Iterator iterator = trip.listeners.iterator();
                            while (iterator.hasNext()) {
                                // Listeners are the DriverStateListeners added by
                                // IncomingOfferPresenter constructors; the current presenter,
                                // while registered, is refreshed here and again below.
                                IncomingOfferPresenter listener = ((DriverStateListener) iterator.next()).presenter;
                                listener.refreshAcceptState();
                                listener.sendEstimationInfo(trip);
                                listener.updateEtaDisplay();
                            }
                        }
                    }
                    // Runs even when no times were applied, so the info and label follow the new
                    // route.
                    presenter.sendEstimationInfo(trip);
                    presenter.updateEtaDisplay();
                    return;
                }
        }
    }
}
