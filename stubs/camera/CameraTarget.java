// Stand-in for the maps library's camera update (the renderer is not here): where a camera move
// goes, a point (keeping the span) or an area.
package camera;

import com.google.android.gms.maps.model.LatLng;

public final class CameraTarget {
    public final LatLng point;
    public final LatLng center;
    public final double latSpan;
    public final double lngSpan;

    private CameraTarget(LatLng point, LatLng center, double latSpan, double lngSpan) {
        this.point = point;
        this.center = center;
        this.latSpan = latSpan;
        this.lngSpan = lngSpan;
    }

    public static CameraTarget newLatLng(LatLng point) {
        return new CameraTarget(point, null, 0, 0);
    }

    public static CameraTarget newArea(LatLng center, double latSpan, double lngSpan) {
        return new CameraTarget(null, center, latSpan, lngSpan);
    }
}
