package app.maps.overlay;

import app.card.PricingConfig;
import app.mapstate.MarkerKey;
import app.payment.Point2;
import app.payment.ProfileRecord;
import app.render.MarkerRenderer;

/**
 * A marker of a map overlay: its key (type), its drawing priority and the renderer that draws it,
 * if one is attached; its location and the map point of that location.
 */
public class MapMarker extends MapElement {
    public MarkerKey key;
    public int priority;
    public MarkerRenderer renderer;
    public ProfileRecord location;
    public Point2 position;
    /** Set once the marker is taken off the map; a removed marker is not drawn again. */
    public boolean removed;

    public MapMarker() {
    }

    public MapMarker(String type, ProfileRecord location) {
        this.key = new MarkerKey(type);
        setLocation(location);
    }

    public void setLocation(ProfileRecord location) {
        this.location = location;
        this.position = location == null ? null : PricingConfig.toPoint(location);
    }

    /** Takes the marker off the map. */
    public void remove() {
        removed = true;
        setVisible(false);
        renderer = null;
    }
}
