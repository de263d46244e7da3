package estimates;

import java.util.ArrayList;

/** A route the route service estimated: its points (Point2) and when it starts and ends (ms). */
public final class RouteEstimate {
    public final ArrayList routePoints;
    public final Long start;
    public final Long end;

    public RouteEstimate(ArrayList routePoints, Long start, Long end) {
        this.routePoints = routePoints;
        this.start = start;
        this.end = end;
    }

    public ArrayList points() {
        return routePoints;
    }
}
