package map;

import app.maps.overlay.MapElement;

import java.util.ArrayList;

/** A route drawn on the map: its points in order. */
public abstract class MapRoute extends MapElement {
    public final ArrayList points = new ArrayList();
}
