/*
 * Drives a trip's map overlays: an arrive route line, an order route line, a hidden text marker
 * and one location marker per trip location. The base RouteMapController calls back into it for
 * focus points by mode, for a marker priority assigner, and for camera and refresh behaviour.
 * refresh does not redraw at once; it posts a PostedTask with code 5. toggleModeAndRefresh flips
 * between modes 2 and 3 and then calls the base refresh directly. updateRoute loads points into
 * one route line, shows or hides it, and when there are points it fits the camera to them and
 * switches to mode 3.
 */
package app.route.managers;

import app.callbacks.OverlayCallbacks;

import app.payment.FormState;
import app.payment.ProfileRecord;

import app.card.ListUtils;
import app.card.PricingConfig;

import app.client.ClientProvider;

import config.ConfigProvider;

import app.core.AppContext;

import app.driver.DriverTripState;
import app.driver.DriverTripView;

import app.format.StringFormat;

import app.orders.TripRecord;

import app.trip.Trip;

import app.maps.overlay.LocationMarker;
import app.maps.overlay.MapElement;
import app.maps.overlay.MapMarker;
import app.maps.overlay.RouteLine;
import app.maps.overlay.RouteMapController;

import app.marker.PolylineHandle;

import driver.offer.PostedTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ArriveRouteManager extends RouteMapController {
    public final RouteLine arriveRoute;
    public String label;
    /**
     * When the mode's ordinal is 1, getFocusPoints uses this as the first focus point; null is
     * skipped.
     */
    public ProfileRecord location;
    /**
     * Holds the location markers on the map now; rebuildMarkers removes every one from the map
     * before it replaces this list.
     */
    public ArrayList markers;
    public final RouteLine orderRoute;
    public final Trip source;
    public final LocationMarker textMarker;
    /**
     * When false, rebuildMarkers shows at most one location marker, the pickup. When true, it
     * shows one marker per location.
     */
    public final boolean limitToFirst;
    /**
     * onMapGesture acts only when this is non-null.
     */
    public final DriverTripView routeOverlay;
    public boolean routeShown;
    public boolean active;

    @Override
    public final void onMapGesture(boolean bl) {
        // When bl is true and the trip overlay is expanded, the overlay is collapsed. When bl is
        // false, getClass only dereferences the state, so a null state throws
        // NullPointerException.
        DriverTripView overlay = this.routeOverlay;
        if (overlay != null) {
            DriverTripState driverTripState = overlay.state;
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
        LinkedList arrayList = new LinkedList();
        int ordinal = StringFormat.ordinal(this.mode);
        if (ordinal != 1) {
            if (ordinal == 2) {
                ArrayList arrayList2 = this.orderRoute.points;
                ArrayList arrayList3 = this.arriveRoute.points;
                arrayList.addAll(arrayList2);
                arrayList.addAll(arrayList3);
                LinkedList arrayList4 = new LinkedList();
                Iterator iterator = this.markers.iterator();
                while (iterator.hasNext()) {
                    arrayList4.add(((MapMarker)iterator.next()).position);
                }
                arrayList.addAll(arrayList4);
                // With no route points and a single marker, for example, the size is 1, so the
                // mode is reset to 2.
                if (arrayList.size() < 2) {
                    this.setMode(2);
                }
            }
        } else {
            ProfileRecord location = this.location;
            if (location != null) {
                arrayList.add(PricingConfig.toPoint(location));
            }
            if (ListUtils.isNotEmpty(this.markers)) {
                arrayList.add(((MapMarker)this.markers.get(0)).position);
            }
        }
        return arrayList;
    }

    @Override
    public final void resetCamera() {
        this.moveCamera(false, true);
    }

    @Override
    public final void refresh() {
        // The refresh is queued as a task instead of being run inline. superRefresh is the path
        // that reaches the base refresh directly.
        this.post(new PostedTask(this, 5));
    }

    @Override
    public final int getDefaultMode() {
        // Matches the mode that the constructor sets before it builds any markers.
        return 2;
    }

    /**
     * The route lines, text marker and marker list must exist before setMode and rebuildMarkers
     * run, because rebuildMarkers iterates this.markers and reads source. The text marker starts
     * hidden. All three fixed elements are registered after the location markers.
     */
    public ArriveRouteManager(AppContext appContext, ConfigProvider configProvider, Trip trip, boolean limitToFirst, FormState formState, ClientProvider client, PostedTask handler, OverlayCallbacks callbacks) {
        super(appContext, configProvider, formState, callbacks);
        this.arriveRoute = new RouteLine("ARRIVE_ROUTE");
        this.orderRoute = new RouteLine("ORDER_ROUTE");
        this.textMarker = new LocationMarker("TEXT_MARKER");
        this.markers = new ArrayList();
        this.routeOverlay = null;
        this.source = trip;
        this.limitToFirst = limitToFirst;
        this.client = client;
        this.handler = handler;
        this.setMode(2);
        this.rebuildMarkers();
        this.textMarker.setVisible(false);
        for (MapElement element : new MapElement[]{this.textMarker, this.arriveRoute, this.orderRoute}) {
            addElement(element);
        }
    }

    // Switches between the two display modes and runs the base refresh.
    public static void toggleModeAndRefresh(ArriveRouteManager manager) {
        manager.setMode(manager.mode == 2 ? 3 : 2);
        // Calls the base refresh directly, because the overriding refresh would only post another
        // task.
        manager.superRefresh();
    }

    /**
     * An empty list hides the route; it hides the polyline only if a handle exists and is visible.
     * A non-empty list shows the route once and refits the camera to the given list on every call.
     */
    public final void updateRoute(RouteLine route, ArrayList list) {
        route.setPoints(list);
        if (!route.points.isEmpty()) {
            if (!route.shown) {
                route.shown = true;
                PolylineHandle polyline = route.polyline;
                if (polyline != null && !polyline.visible) {
                    polyline.visible = true;
                    polyline.show();
                }
            }
            // The camera is fitted to the passed list, which is the same list just stored as the
            // route's points.
            this.fitBounds(PricingConfig.toBounds(list), true, true);
            this.setMode(3);
        } else if (route.shown) {
            route.shown = false;
            PolylineHandle polyline = route.polyline;
            if (polyline != null && polyline.visible) {
                polyline.visible = false;
                polyline.hide();
            }
        }
    }

    /**
     * Removes the old markers from the map and then rebuilds them from the trip's locations. The
     * cast requires the Trip to be a TripRecord, otherwise it throws ClassCastException. A null
     * location list leaves no markers. Null entries are skipped, but they still use up their
     * index.
     */
    public final void rebuildMarkers() {
        Iterator iterator = this.markers.iterator();
        while (iterator.hasNext()) {
            ((MapMarker)iterator.next()).remove();
        }
        this.markers.clear();
        TripRecord record = (TripRecord) this.source;
        List list = record.getLocations();
        if (list != null) {
            int size = list.size();
            if (!this.limitToFirst) {
                // Only this limited case caps the count. With 3 locations and limitToFirst false,
                // only the PICKUP_LOCATION marker is built.
                size = Math.min(size, 1);
            }
            this.markers = new ArrayList(size);
            for (int index = 0; index < size; index++) {
                ProfileRecord location = (ProfileRecord) list.get(index);
                if (location != null) {
                    // The final dropoff is chosen by getLocationCount() - 1, not by the list size.
                    // With 3 locations and no cap, the types are PICKUP, MIDDLE_DROPOFF and
                    // FINAL_DROPOFF.
                    MapMarker marker = new LocationMarker(index == 0 ? "PICKUP_LOCATION"
                            : index == record.getLocationCount() - 1 ? "FINAL_DROPOFF_LOCATION" : "MIDDLE_DROPOFF_LOCATION", location);
                    this.markers.add(marker);
                    marker.setVisible(true);
                    this.addElement(marker);
                }
            }
        }
    }

    private void superRefresh() {
        super.refresh();
    }
}
