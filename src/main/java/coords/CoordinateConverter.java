package coords;

import app.payment.Point2;

import geo.GeoPoint;

/** Converts the app's points into map points. */
public final class CoordinateConverter {
    private CoordinateConverter() {
    }

    public static GeoPoint convert(Point2 point) {
        return new GeoPoint(point.latitude, point.longitude);
    }
}
