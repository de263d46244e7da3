/*
 * Keeps the driver's own position on the map as one radius marker. The constructor registers the
 * marker and starts in mode 2. Focus points come from driverLocation only in mode ordinals 1 and
 * 2. refresh posts a PostedTask with code 6. resetModeAndRefresh returns to mode 2 and runs the
 * base refresh directly. updateRadius pushes the current driverLocation and timestamp into the
 * marker, or hides the marker when there is no location.
 */
package app.route.managers;

import app.payment.FormState;
import app.payment.ProfileRecord;

import app.card.PricingConfig;

import app.client.ClientProvider;

import config.ConfigProvider;

import app.core.AppContext;

import app.driver.ScreenRunnable;

import app.format.StringFormat;

import app.helpers.OverlayHelper;

import app.maps.overlay.LocationMapController;
import app.maps.overlay.LocationMarker;

import driver.offer.PostedTask;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

public final class DriverLocationManager extends LocationMapController {
    public final AppContext context;
    public ProfileRecord driverLocation;
    /**
     * updateRadius copies this into driverLocation each time it runs.
     */
    public long timestamp;
    public final LocationMarker radiusMarker = new LocationMarker("DRIVER_LOCATION_WORKING_RADIUS");
    public final HashMap cache = new HashMap();
    public boolean active;

    public DriverLocationManager(AppContext appContext, ConfigProvider configProvider, FormState formState, ClientProvider client, ScreenRunnable handler, OverlayHelper helper) {
        super(configProvider, formState, helper);
        this.context = appContext;
        addElement(this.radiusMarker);
        this.client = client;
        this.handler = handler;
        this.setMode(2);
    }

    // Resets the display mode and runs the base refresh.
    public static void resetModeAndRefresh(DriverLocationManager manager) {
        manager.setMode(2);
        // Bypasses the overriding refresh, which would only post another task.
        manager.superRefresh();
    }

    @Override
    public final MarkerTypeAssigner markerTypeAssigner() {
        return new MarkerTypeAssigner();
    }

    @Override
    public final Collection getFocusPoints() {
        // The result holds at most one point: the driver location, if it is set and the mode
        // ordinal is 1 or 2. In all other cases the list is empty.
        LinkedList arrayList = new LinkedList();
        int ordinal = StringFormat.ordinal(this.mode);
        if (ordinal != 1 && ordinal != 2) {
            return arrayList;
        }
        ProfileRecord location = this.driverLocation;
        if (location != null) {
            arrayList.add(PricingConfig.toPoint(location));
            return arrayList;
        }
        return arrayList;
    }

    @Override
    public final void resetCamera() {
        this.moveCamera(false, true);
    }

    @Override
    public final void refresh() {
        // The redraw is queued as a task with code 6 rather than run at once.
        this.post(new PostedTask(this, 6));
    }

    /**
     * Call this after changing driverLocation or timestamp. A null location hides the marker and
     * leaves its rotation, radius and position as they were.
     */
    public final void updateRadius() {
        boolean z;
        ProfileRecord location = this.driverLocation;
        LocationMarker marker = this.radiusMarker;
        if (location != null) {
            // This writes into the shared location record itself, not into a copy.
            location.timestamp = this.timestamp;
            z = true;
            marker.setRotation(location.bearing);
            marker.setRadius(this.driverLocation.accuracy);
            marker.setLocation(this.driverLocation);
        } else {
            z = false;
        }
        marker.setVisible(z);
    }

    private void superRefresh() {
        super.refresh();
    }
}
