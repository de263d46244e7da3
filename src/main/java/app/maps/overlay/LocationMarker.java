package app.maps.overlay;

import app.mapstate.MarkerKey;
import app.payment.ProfileRecord;

/** A marker of one type at a location, turned to a heading, with a radius around it. */
public class LocationMarker extends map.LabelOverlay {
    public float rotation;
    public Float radius;

    public LocationMarker(String type) {
        this.key = new MarkerKey(type);
    }

    public LocationMarker(String type, ProfileRecord location) {
        this.key = new MarkerKey(type);
        setLocation(location);
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setRadius(Float radius) {
        this.radius = radius;
    }
}
