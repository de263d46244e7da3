/*
 * Shows a driver position as one radius marker in a standalone map controller built with no config
 * or form state. It accepts every mode and starts in mode 2, invisible and not highlighted.
 * getPoints exposes the location as a single MapPoint that carries latitude, longitude and
 * accuracy. updateMarker syncs the marker with the current location and timestamp.
 */
package app.route.managers;

import logging.LogFactory;

import app.payment.MapPoint;
import app.payment.ProfileRecord;

import app.card.PricingConfig;

import app.mapstate.VisibilityState;

import java.util.Collections;
import java.util.List;

import app.maps.overlay.LocationMapController;
import app.maps.overlay.LocationMarker;

public final class DriverLocationOverlay extends LocationMapController {
    public ProfileRecord location;
    public long timestamp;
    public final LocationMarker radiusMarker = new LocationMarker("DRIVER_LOCATION_WORKING_RADIUS");

    @Override
    public final boolean supportsMode(int i) {
        // Every mode is accepted, so setMode never has a mode rejected on this controller's
        // account.
        return true;
    }

    @Override
    public final MarkerTypeAssigner markerTypeAssigner() {
        return new MarkerTypeAssigner();
    }

    @Override
    public final List getPoints() {
        ProfileRecord location = this.location;
        List list;
        if (location != null) {
            LogFactory log = PricingConfig.LOG;
            Double latitude = location.latitude;
            Double longitude = location.longitude;
            Float accuracy = location.accuracy;
            MapPoint point = new MapPoint();
            point.latitude = latitude;
            point.longitude = longitude;
            point.accuracy = accuracy;
            list = Collections.singletonList(point);
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public final void resetCamera() {
        // The first argument is true here, while the route managers pass false.
        moveCamera(true, true);
    }

    /**
     * Call this after setting location or timestamp. When the location is null, the marker is
     * hidden and keeps its last rotation, radius and position.
     */
    public final void updateMarker() {
        boolean z;
        ProfileRecord location = this.location;
        LocationMarker marker = this.radiusMarker;
        if (location != null) {
            // This mutates the stored location record in place.
            location.timestamp = this.timestamp;
            z = true;
            marker.setRotation(location.bearing);
            marker.setRadius(this.location.accuracy);
            marker.setLocation(this.location);
        } else {
            z = false;
        }
        marker.setVisible(z);
    }

    public DriverLocationOverlay() {
        super(null, null);
        addElement(radiusMarker);
        setMode(2);
        // The observer is notified only when visibility actually changes from visible to hidden,
        // so it does not receive a redundant INVISIBLE.
        if (visible) {
            visible = false;
            observers.visibility.set(VisibilityState.INVISIBLE);
        }
        observers.highlight.set(Boolean.FALSE);
    }
}
