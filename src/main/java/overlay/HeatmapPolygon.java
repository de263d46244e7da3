/*
 * Keeps a heatmap zone's style, outline and holes, and works out its bounding box once, from the
 * outline points only.
 */
package overlay;

import geo.GeoBounds;
import geo.GeoPoint;

import java.util.List;

import styles.StyleDescriptor;

/** A heatmap zone drawn as a polygon with holes; bounds is the box of its outline. */
public final class HeatmapPolygon {
    public final StyleDescriptor style;
    public final List<GeoPoint> outline;
    public final List<List<GeoPoint>> holes;
    public final GeoBounds bounds;

    public HeatmapPolygon(StyleDescriptor style, List<GeoPoint> outline, List<List<GeoPoint>> holes) {
        this.style = style;
        this.outline = outline;
        this.holes = holes;
        // Starting at the opposite extremes lets the first point set all four limits; e.g.
        // latitudes 10 and 12 give minLat 10 and maxLat 12. Holes do not widen the box.
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLon = Double.MAX_VALUE, maxLon = -Double.MAX_VALUE;
        for (GeoPoint point : outline) {
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            minLon = Math.min(minLon, point.longitude);
            maxLon = Math.max(maxLon, point.longitude);
        }
        this.bounds = new GeoBounds(minLat, maxLat, minLon, maxLon);
    }
}
