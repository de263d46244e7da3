package app.card;

import logging.LogFactory;

/** Shared pricing settings. */
public class PricingConfig {

    public static final PricingConfig instance = new PricingConfig();

    public static final LogFactory logFactory = LogFactory.forClass(PricingConfig.class);

    public static final LogFactory LOG = logFactory;

    /** Both null, or the same coordinates. */
    public static boolean pointsEqual(app.payment.Point2 first, app.payment.Point2 second) {
        return first == second || (first != null && second != null
                && doublesEqual(first.latitude, second.latitude) && doublesEqual(first.longitude, second.longitude));
    }

    /** A GPS fix as a map point. */
    public static app.payment.Point2 toPoint(app.payment.ProfileRecord location) {
        return new app.payment.Point2(location.latitude, location.longitude);
    }

    /** The smallest area holding every point of the list (Point2 entries). */
    public static app.payment.Bounds toBounds(java.util.List points) {
        double south = Double.MAX_VALUE, west = Double.MAX_VALUE, north = -Double.MAX_VALUE, east = -Double.MAX_VALUE;
        for (Object item : points) {
            app.payment.Point2 point = (app.payment.Point2) item;
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        return new app.payment.Bounds(new app.payment.Point2(south, west), new app.payment.Point2(north, east));
    }

    /** The area of the given size in metres centred on the point. */
    public static app.payment.Bounds boundsAround(app.payment.Point2 center, double widthMetres, double heightMetres) {
        double latHalf = heightMetres / 2 / 111320.0;
        double lngHalf = widthMetres / 2 / (111320.0 * Math.cos(Math.toRadians(center.latitude)));
        return new app.payment.Bounds(new app.payment.Point2(center.latitude - latHalf, center.longitude - lngHalf),
                new app.payment.Point2(center.latitude + latHalf, center.longitude + lngHalf));
    }

    public static app.payment.Point2 northEast(app.payment.Bounds bounds) {
        return bounds.northEast;
    }

    public static app.payment.Point2 southWest(app.payment.Bounds bounds) {
        return bounds.southWest;
    }

    /** A location as a route's waypoint; none for no location. */
    public static model.Waypoint toWaypoint(app.payment.ProfileRecord location) {
        return location == null ? null : new model.Waypoint(location.latitude, location.longitude);
    }

    /** Metres between two fixes; 0 when either is unknown. */
    public static float distanceBetween(app.payment.ProfileRecord from, app.payment.ProfileRecord to) {
        if (from == null || to == null) {
            return 0.0F;
        }
        float[] result = new float[1];
        android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }

    /** The length in metres of a route through the points in order; 0 with fewer than two. */
    public static double routeMetres(java.util.List points) {
        double metres = 0;
        for (int i = 1; points != null && i < points.size(); i++) {
            metres += distanceBetween((app.payment.ProfileRecord) points.get(i - 1), (app.payment.ProfileRecord) points.get(i));
        }
        return metres;
    }

    public static boolean doublesEqual(Double first, Double second) {
        return java.util.Objects.equals(first, second);
    }

    /** The stops of a route (fixes) as stop locations. */
    public static java.util.List<model.StopLocation> parseStages(java.util.List points) {
        java.util.List<model.StopLocation> stops = new java.util.ArrayList<>();
        if (points != null) {
            for (Object point : points) {
                app.payment.ProfileRecord fix = (app.payment.ProfileRecord) point;
                stops.add(new model.StopLocation(fix.latitude, fix.longitude, null));
            }
        }
        return stops;
    }
}
