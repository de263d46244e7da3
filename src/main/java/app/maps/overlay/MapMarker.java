package app.maps.overlay;

import app.mapstate.MarkerKey;
import app.render.MarkerRenderer;

/**
 * A marker of a map overlay: its key (type), its drawing priority and the renderer that draws it,
 * if one is attached.
 */
public class MapMarker extends MapElement {
    public MarkerKey key;
    public int priority;
    public MarkerRenderer renderer;
}
