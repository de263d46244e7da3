// Stand-in for the maps renderer's map (the renderer is not here): keeps the markers shown on it
// in memory. Each marker is a local binder that answers the marker calls (remove, position,
// icon, anchor, rotation) by changing its own state.
package app.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import app.maps.ipc.MarkerProxy;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import wrapping.WrappedObject;

public class MapSurface {
    public final List<Shown> shown = new ArrayList<>();

    public MarkerDelegate addMarker(MarkerSpec spec) {
        Shown marker = new Shown(spec);
        shown.add(marker);
        return new MarkerDelegate(new MarkerProxy(marker));
    }

    /** A marker as the map shows it. */
    public final class Shown extends Binder {
        public LatLng position;
        public boolean visible;
        public Object icon;
        public float anchorU, anchorV, rotation, zIndex;

        Shown(MarkerSpec spec) {
            position = spec.position;
            visible = spec.visible;
            icon = spec.icon == null ? null : WrappedObject.unwrap((WrappedObject) spec.icon.delegate);
            anchorU = spec.anchorU;
            anchorV = spec.anchorV;
            zIndex = spec.zIndex;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(MarkerProxy.DESCRIPTOR);
            switch (code) {
                case 1:
                    shown.remove(this);
                    break;
                case 3:
                    position = new LatLng(data.readDouble(), data.readDouble());
                    break;
                case 18:
                    IBinder binder = data.readStrongBinder();
                    icon = WrappedObject.unwrap(WrappedObject.fromBinder(binder));
                    break;
                case 19:
                    anchorU = data.readFloat();
                    anchorV = data.readFloat();
                    break;
                case 22:
                    rotation = data.readFloat();
                    break;
                default:
                    return false;
            }
            reply.writeNoException();
            return true;
        }
    }
}
