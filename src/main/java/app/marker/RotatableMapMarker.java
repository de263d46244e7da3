/*
 * Keeps a marker's rotation in step with the map: the stored value is sent whenever a delegate
 * exists, and refresh sends it again after the base class re-adds or removes the marker.
 */
package app.marker;

import android.os.Parcel;
import android.os.RemoteException;

import app.errors.WrappedException;
import app.ipc.BaseProxy;
import app.maps.MarkerDelegate;
import app.maps.ipc.MarkerProxy;

/** MapMarker that also pushes its rotation to the marker on the map. */
public final class RotatableMapMarker extends MapMarker {

    @Override
    public final void setRotation(float rotation) {
        this.rotation = rotation;
        // Before the marker is on the map the value is only stored; a remote failure surfaces as
        // WrappedException.
        MarkerDelegate delegate = this.delegate;
        if (delegate != null) {
            try {
                // Sends the new rotation to the remote marker.
                BaseProxy proxy = (MarkerProxy) delegate.remote;
                Parcel parcel = proxy.obtainRequest();
                parcel.writeFloat(rotation);
                proxy.transactVoid(parcel, 22);
            } catch (RemoteException e) {
                throw new WrappedException(8, e);
            }
        }
    }

    @Override
    public final void refresh(MarkerManager manager) {
        // addToMap's options carry no rotation, so a newly created map marker gets its rotation
        // only from this call.
        super.refresh(manager);
        setRotation(rotation);
    }

    public RotatableMapMarker(MarkerIcon icon, int firstValue, int secondValue) {
        super(icon);
    }
}
