package app.marker;

import app.maps.MapSurface;
import app.maps.MarkerDelegate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the app's markers that are on one map, keyed by their map-side handle, and the ones it
 * clusters itself.
 */
public class MarkerManager {
    public final MapSurface map;
    public boolean clusteringEnabled;
    public final Set<MapMarker> clusteredMarkers = new HashSet<>();
    public MapMarker focusedMarker;
    public final Map<MarkerDelegate, MapMarker> markers = new HashMap<>();

    public MarkerManager(MapSurface map) {
        this.map = map;
    }

    /** The map-side handle under which the marker is kept, or null. */
    public MarkerDelegate findDelegate(MapMarker marker) {
        for (Map.Entry<MarkerDelegate, MapMarker> entry : markers.entrySet()) {
            if (entry.getValue() == marker) {
                return entry.getKey();
            }
        }
        return null;
    }
}
