package coords;

import app.payment.Point2;

import com.google.android.gms.maps.model.LatLng;

/** Converts the app's points into map coordinates. */
public final class PointConverter {
    private PointConverter() {
    }

    public static LatLng toMapPoint(Point2 point) {
        return new LatLng(point.latitude, point.longitude);
    }
}
