// Stand-in for the maps renderer's map (the renderer is not here): keeps the camera in memory
// (centre, span, zoom) and applies camera moves at once. An animation counts as running until it
// is stopped (code 8 on its delegate) or another move replaces it.
package maps;

import android.os.Binder;
import android.os.Parcel;

import camera.CameraTarget;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import mapdelegate.MapDelegate;

public class MapController {
    public LatLng center;
    public double latSpan;
    public double lngSpan;
    public float zoom = 10f;
    public boolean animationRunning;
    public int lastDuration;
    public Object lastCallback;
    public int stops;
    public final MapDelegate delegate = new MapDelegate(new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(MapDelegate.DESCRIPTOR);
            if (code != 8) {
                return false;
            }
            animationRunning = false;
            stops++;
            reply.writeNoException();
            return true;
        }
    });

    /** Null until the map has a camera (a first move). */
    public CameraPosition cameraPosition() {
        return center == null ? null : new CameraPosition(center, zoom, 0f, 0f);
    }

    public void moveCamera(CameraTarget target) {
        animationRunning = false;
        apply(target);
    }

    public void animateCamera(CameraTarget target, int durationMs, Object callback) {
        apply(target);
        animationRunning = true;
        lastDuration = durationMs;
        lastCallback = callback;
    }

    private void apply(CameraTarget target) {
        if (target.point != null) {
            center = target.point;
        } else {
            center = target.center;
            latSpan = target.latSpan;
            lngSpan = target.lngSpan;
        }
    }
}
