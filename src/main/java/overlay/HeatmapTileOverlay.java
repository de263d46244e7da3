/*
 * Gathers the heatmap polygons of one tile region in the entries set inherited from TileCache;
 * bounds and kind are fixed when it is made.
 */
package overlay;

import app.maps.overlay.TileCache;

import geo.GeoBounds;

import java.util.LinkedHashSet;

/** The heatmap's tiles: the polygons inside its bounds. */
public final class HeatmapTileOverlay extends TileCache {
    public final GeoBounds bounds;
    public final int kind;

    public HeatmapTileOverlay(GeoBounds bounds, int kind) {
        this.bounds = bounds;
        this.kind = kind;
        // A LinkedHashSet keeps the polygons in the order they were added and ignores the same
        // polygon added again.
        this.entries = new LinkedHashSet<>();
    }

    public void add(HeatmapPolygon polygon) {
        entries.add(polygon);
    }
}
