package map;

import app.maps.overlay.MapMarker;

import model.Location2;

/** A marker of a named kind (its type) at a location. */
public final class NamedLocation extends MapMarker {
    public NamedLocation(String type, Location2 location) {
        super(type, location);
    }
}
