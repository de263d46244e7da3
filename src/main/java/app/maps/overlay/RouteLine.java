package app.maps.overlay;

import app.marker.PolylineHandle;
import app.mapstate.MarkerKey;

import java.util.List;

/** A route an overlay draws: its type, its points in order and, once drawn, its line. */
public class RouteLine extends map.MapRoute {
    public final MarkerKey key;
    /** Whether the route currently has points to show. */
    public boolean shown;
    public PolylineHandle polyline = new PolylineHandle();

    public RouteLine(String type) {
        this.key = new MarkerKey(type);
        this.visible = true;
    }

    public void setPoints(List list) {
        points.clear();
        if (list != null) {
            points.addAll(list);
        }
    }
}
