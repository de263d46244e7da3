package app.maps.overlay;

import map.MapReadyCallback;

/** A screen that shows a map: its callers reach the map through withMap. */
public interface MapOverlayView {
    void withMap(MapReadyCallback callback);
}
