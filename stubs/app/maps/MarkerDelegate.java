// Stand-in for the maps library's marker handle: talks to its marker on the stand-in map.
package app.maps;

import android.os.Parcel;
import android.os.RemoteException;

import app.errors.WrappedException;
import app.maps.ipc.MarkerInterface;
import app.maps.ipc.MarkerProxy;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerDelegate {
    public final MarkerInterface remote;

    public MarkerDelegate(MarkerInterface remote) {
        this.remote = remote;
    }

    public void setPosition(LatLng position) {
        try {
            MarkerProxy proxy = (MarkerProxy) remote;
            Parcel parcel = proxy.obtainRequest();
            // A null position throws NullPointerException here, where the maps library's Marker
            // throws IllegalArgumentException.
            parcel.writeDouble(position.latitude);
            parcel.writeDouble(position.longitude);
            proxy.transactVoid(parcel, 3);
        } catch (RemoteException e) {
            throw new WrappedException(8, e);
        }
    }
}
