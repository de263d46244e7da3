/*
 * Drives the map for a passenger-side order: a passenger position marker, the order route line,
 * one marker per stop location and an optional marker for the next order's pickup. The mode comes
 * from resolveState, which looks at the order stage and the current stop. Focus points combine the
 * route, the current stop's area and the current location, depending on the mode. refresh posts a
 * PostedTask with code 7, and updateModeAndRefresh picks a mode and then runs the base refresh
 * directly.
 */
package app.route.managers;

import app.payment.ActionEvent;
import app.payment.Bounds;
import app.payment.FormState;
import app.payment.ProfileRecord;
import app.payment.Point2;
import app.payment.StopInfo;

import app.card.ListUtils;
import app.card.PricingConfig;

import app.client.ClientProvider;

import config.ConfigProvider;

import app.connection.ConnectionHandler;

import app.core.AppContext;

import app.driver.DriverTripState;
import app.driver.DriverTripView;

import app.format.StringFormat;

import logging.LogFactory;

import app.trip.OrderTrip;

import app.maps.overlay.LocationMarker;
import app.maps.overlay.MapElement;
import app.maps.overlay.MapMarker;
import app.maps.overlay.RouteLine;
import app.maps.overlay.RouteMapController;

import app.messages.DumpHelper;
import app.messages.OrderStage;

import app.stages.StageSets;

import driver.offer.PostedTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class PassengerRouteManager extends RouteMapController {
    public final LocationMarker passengerMarker;
    public final RouteLine orderRoute = new RouteLine("ORDER_ROUTE");
    /**
     * onMapGesture acts only when this is non-null.
     */
    public DriverTripView mapView;
    public final ArrayList markers = new ArrayList();
    /**
     * This is appended last to the focus points in mode ordinals 1 and 2; null is skipped.
     */
    public ProfileRecord currentLocation;
    public OrderTrip order;
    /**
     * Created the first time updateNextPickup sees a next pickup, moved on later calls, and
     * removed when there is no next order.
     */
    public MapMarker pickupMarker;

    @Override
    public final void onMapGesture(boolean bl) {
        DriverTripView view = this.mapView;
        if (view != null) {
            DriverTripState driverTripState = view.state;
            if (bl) {
                if (driverTripState.expanded) {
                    driverTripState.setExpanded(false);
                }
            } else {
                driverTripState.getClass();
            }
        }
    }

    @Override
    public final MarkerTypeAssigner markerTypeAssigner() {
        return new MarkerTypeAssigner();
    }

    @Override
    public final Collection getFocusPoints() {
        int n = this.mode;
        LinkedList arrayList = new LinkedList();
        int ordinal = StringFormat.ordinal(n);
        if (ordinal != 1) {
            if (ordinal != 2) {
                return arrayList;
            }
            arrayList.addAll(this.orderRoute.points);
            this.addRouteLines(arrayList);
        }
        ProfileRecord location = this.currentLocation;
        if (location != null) {
            arrayList.add(PricingConfig.toPoint(location));
        }
        return arrayList;
    }

    @Override
    public final void resetCamera() {
        this.moveCamera(true, true);
    }

    @Override
    public final void refresh() {
        // The redraw is queued as a task with code 7 instead of run inline.
        this.post(new PostedTask(this, 7));
    }

    @Override
    public final int getDefaultMode() {
        // Unlike the fixed defaults in the other managers, this is recomputed from the order's
        // stage on each call.
        return this.resolveState();
    }

    /**
     * Both fixed elements are registered before the mode is set. The constructor starts in mode 3
     * without calling resolveState, and it builds no stop markers until rebuildMarkers is called.
     */
    public PassengerRouteManager(OrderTrip orderTrip, AppContext appContext, ConfigProvider configProvider, FormState formState, ClientProvider client, ConnectionHandler handler, DriverTripView view) {
        super(appContext, configProvider, formState, view);
        this.passengerMarker = new LocationMarker("PASSENGER_LOCATION");
        this.order = orderTrip;
        for (MapElement element : new MapElement[]{this.passengerMarker, this.orderRoute}) {
            addElement(element);
        }
        this.client = client;
        this.handler = handler;
        this.setMode(3);
    }

    // Picks the display mode for the current mode and runs the base refresh.
    public static void updateModeAndRefresh(PassengerRouteManager manager) {
        // Ordinal 0 or 1 lets resolveState choose the mode, ordinal 2 forces mode 2, and any other
        // ordinal keeps the current mode. The base refresh is then called directly, because
        // refresh would only post another task.
        int ordinal = StringFormat.ordinal(manager.mode);
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                manager.setMode(2);
            }
        } else {
            manager.setMode(manager.resolveState());
        }
        manager.superRefresh();
    }

    /**
     * Appends the current stop's corner and location points to list. A missing dump helper or
     * current stop adds nothing. Stored bounds win. Without bounds and without a zone, a box is
     * built around the stop's center, or around its location when there is no center. With a zone
     * but no bounds, no corners are added.
     */
    public final void addRouteLines(LinkedList list) {
        DumpHelper dumpHelper = this.order.getDumpHelper();
        Bounds bounds = null;
        StopInfo stop = dumpHelper != null ? (StopInfo) dumpHelper.items.get(this.order.getCurrentStopKey()) : null;
        if (stop != null) {
            LogFactory log = PricingConfig.LOG;
            ArrayList points = new ArrayList();
            ActionEvent details = stop.details;
            if (details != null) {
                Bounds detailBounds = details.bounds;
                if (detailBounds != null) {
                    bounds = detailBounds;
                } else if (ListUtils.nullIfEmpty(details.zone) == null) {
                    // Without a zone, use a 400 x 400 area around the stop
                    Point2 center = stop.details.center;
                    bounds = PricingConfig.boundsAround(center == null ? PricingConfig.toPoint(stop.location) : center, 400.0, 400.0);
                }
                // For example, a stop with no bounds, no zone and a center C gives the box corners
                // around C, north-east first and then south-west, followed by the stop location: 3
                // points.
                if (bounds != null) {
                    points.add(PricingConfig.northEast(bounds));
                    points.add(PricingConfig.southWest(bounds));
                }
            }
            ProfileRecord location = stop.location;
            // The stop location is added even when details is null, so a stop without details
            // still contributes one point.
            if (location != null) {
                points.add(PricingConfig.toPoint(location));
            }
            list.addAll(points);
        }
    }

    /**
     * Returns 2 only while the stage is in TRACKED_STAGES and there is no current stop or the
     * current stop has no location. In every other case, including untracked stages, it returns 3.
     */
    public final int resolveState() {
        OrderStage stage = this.order.getStage();
        if (StageSets.TRACKED_STAGES.contains(stage)) {
            StopInfo stop = this.order.getCurrentStop();
            if ((stop == null ? null : stop.location) == null) {
                return 2;
            }
        }
        return 3;
    }

    /**
     * A null location hides the marker and resets its bearing and radius to 0. A non-null location
     * sets the rotation, radius and position, and shows the marker.
     */
    public final void updatePassengerLocation(ProfileRecord location) {
        float bearing = location != null ? location.bearing : 0.0F;
        LocationMarker marker = this.passengerMarker;
        marker.setRotation(bearing);
        marker.setRadius(location != null ? location.accuracy : 0.0F);
        marker.setLocation(location);
        marker.setVisible(location != null);
    }

    /**
     * If the next order exists but has no next pickup, any existing pickup marker stays where it
     * was. Only a null order removes it.
     */
    public final void updateNextPickup(OrderTrip nextOrder) {
        if (nextOrder == null) {
            MapMarker marker = this.pickupMarker;
            if (marker != null) {
                marker.remove();
                this.pickupMarker = null;
            }
        } else {
            StopInfo stop = nextOrder.getNextPickup();
            if (stop != null) {
                MapMarker marker = this.pickupMarker;
                if (marker == null) {
                    // The marker is registered only when it is first created. Later calls just
                    // move it.
                    this.addElement(this.pickupMarker = new MapMarker("NEXT_PICKUP_LOCATION", stop.location));
                } else {
                    marker.setLocation(stop.location);
                }
            }
        }
    }

    /**
     * Removes every old stop marker from the map and then rebuilds them from the order's
     * locations. The list is final, so it is cleared in place rather than replaced. A null
     * location list leaves no markers.
     */
    public final void rebuildMarkers() {
        Iterator iterator = this.markers.iterator();
        while (iterator.hasNext()) {
            ((MapMarker)iterator.next()).remove();
        }
        this.markers.clear();
        List list = this.order.getLocations();
        if (list == null) {
            return;
        }
        // In the STARTED stage only the first location is shown; in any other stage every location
        // is shown.
        int listSize = this.order.getStage().equals(OrderStage.STARTED) ? 1 : list.size();
        for (int index = 0; index < listSize; index++) {
            ProfileRecord location = (ProfileRecord) list.get(index);
            if (location != null) {
                OrderTrip debtorTrip = this.order;
                // A marker gets a CURRENT type when its index equals the order's stageIndex. For
                // the pickup at index 0, the stage must also be STARTED.
                boolean isStageIndex = index == debtorTrip.stageIndex;
                String locationType;
                if (index == 0) {
                    boolean isStarted = debtorTrip.getStage() == OrderStage.STARTED;
                    locationType = isStageIndex && isStarted ? "PICKUP_CURRENT_LOCATION" : "PICKUP_LOCATION";
                } else if (index == debtorTrip.getLocationCount() - 1) {
                    locationType = isStageIndex ? "FINAL_DROPOFF_CURRENT_LOCATION" : "FINAL_DROPOFF_LOCATION";
                } else {
                    locationType = isStageIndex ? "MIDDLE_DROPOFF_CURRENT_LOCATION" : "MIDDLE_DROPOFF_LOCATION";
                }

                MapMarker marker = new LocationMarker(locationType, location);
                this.markers.add(marker);
                marker.setVisible(true);
                this.addElement(marker);
            }
        }
    }

    private void superRefresh() {
        // Gives the static updateModeAndRefresh access to the base refresh, skipping the queued
        // task posted by this class's refresh.
        super.refresh();
    }
}
