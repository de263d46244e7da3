/*
 * Marker state lives in plain fields and reaches the map only through a delegate, which exists
 * while the marker is on it. addToMap creates that delegate and registers it in the manager's
 * marker map, and removeFromMap undoes both and clears the delegate. Later calls test the delegate
 * to decide whether to add, update or skip. Remote calls go through parcel transactions, and any
 * RemoteException is rethrown unchecked as WrappedException.
 */
package app.marker;

import android.os.Parcel;
import android.os.RemoteException;

import app.core.typed.TypedDelegate;
import wrapping.WrappedObject;
import app.errors.WrappedException;
import app.ipc.BaseProxy;
import app.maps.MarkerDelegate;
import app.maps.MarkerSpec;
import app.maps.ipc.MarkerInterface;
import app.maps.ipc.MarkerProxy;
import app.maps.ipc.ParcelHelper;

import com.google.android.gms.maps.model.LatLng;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Keeps the state of a map marker and (re)adds it to the map through a {@link MarkerManager}.
 */
public class MapMarker {
    public int zIndex;
    public boolean clustered = false;
    public LatLng position;
    public MarkerDelegate delegate;
    public boolean added;
    public boolean draggable = false;
    public BiConsumer clickListener;
    public Consumer dragListener;
    public MarkerIcon icon;
    public float alpha;
    public String title;
    public float rotation;
    public boolean visible = true;

    public MapMarker(MarkerIcon icon) {
        this.icon = icon;
    }

    public final void addToMap(MarkerManager manager, LatLng position) {
        // A map marker is built only when none exists or the manager no longer finds this one, so
        // repeated calls do nothing. options.visible is set before the null check, so a null
        // position throws before anything reaches the map.
        if (delegate == null || manager.findDelegate(this) == null) {
            MarkerSpec options = new MarkerSpec();
            options.visible = visible;
            if (position == null) {
                throw new IllegalArgumentException("latlng cannot be null - a position is required.");
            }
            options.position = position;

            options.clusterable = clustered;

            MarkerIcon icon = this.icon;
            options.icon = icon.image;
            options.anchorU = icon.anchorU;
            options.anchorV = icon.anchorV;

            options.zIndex = zIndex;

            // When the manager clusters, it keeps the marker in its own clustered set and the
            // map-side option is switched off; otherwise clusterable mirrors the field.
            if (clustered && manager.clusteringEnabled) {
                manager.clusteredMarkers.add(this);
                options.clusterable = false;
            }
            MarkerDelegate delegate = manager.map.addMarker(options);
            manager.markers.put(delegate, this);
            this.delegate = delegate;
            added = true;
        }
    }

    public void removeFromMap(MarkerManager manager) {
        MarkerDelegate delegate = this.delegate;
        // Nothing happens for a marker that was never added or is already removed; a clustered
        // marker also loses the manager's focus if it held it.
        if (delegate != null) {
            if (clustered && manager.clusteringEnabled) {
                manager.clusteredMarkers.remove(this);
                if (this == manager.focusedMarker) {
                    manager.focusedMarker = null;
                }
            }
            manager.markers.remove(delegate);
            try {
                // Removes the marker from the map on the remote side.
                BaseProxy proxy = (MarkerProxy) delegate.remote;
                proxy.transactVoid(proxy.obtainRequest(), 1);
            } catch (RemoteException e) {
                throw new WrappedException(8, e);
            }
            // Clearing the delegate lets a later addToMap or setPosition add the marker again;
            // added keeps its value.
            this.delegate = null;
        }
    }

    /**
     * Only the field changes; nothing is sent to the map.
     */
    public void setAlpha(MarkerManager manager, float alpha) {
        this.alpha = alpha;
    }

    /**
     * The base marker only stores the value; RotatableMapMarker overrides this to send it to the
     * map.
     */
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void refresh(MarkerManager manager) {
        if (position != null) {
            addToMap(manager, position);
        } else {
            removeFromMap(manager);
        }
    }

    public final void setIcon(MarkerIcon icon) {
        // Skipped only when the same icon object is set again on an added marker; identity is
        // compared, not equality.
        if (this.icon != icon || !added) {
            this.icon = icon;
            MarkerDelegate delegate = this.delegate;
            boolean added;
            if (delegate != null) {
                TypedDelegate image = icon.image;
                MarkerInterface remote = delegate.remote;
                try {
                    // Sends the new icon (or none) to the remote marker.
                    if (image == null) {
                        BaseProxy proxy = (MarkerProxy) remote;
                        Parcel parcel = proxy.obtainRequest();
                        ParcelHelper.writeBinder(parcel, null);
                        proxy.transactVoid(parcel, 18);
                    } else {
                        WrappedObject wrapper = (WrappedObject) image.delegate;
                        BaseProxy proxy = (MarkerProxy) remote;
                        Parcel parcel = proxy.obtainRequest();
                        ParcelHelper.writeBinder(parcel, wrapper);
                        proxy.transactVoid(parcel, 18);
                    }
                } catch (RemoteException e) {
                    throw new WrappedException(8, e);
                }
                MarkerDelegate current = this.delegate;
                float anchorU = icon.anchorU;
                float anchorV = icon.anchorV;
                try {
                    // Sends the icon's anchor to the remote marker.
                    BaseProxy proxy = (MarkerProxy) current.remote;
                    Parcel parcel = proxy.obtainRequest();
                    parcel.writeFloat(anchorU);
                    parcel.writeFloat(anchorV);
                    proxy.transactVoid(parcel, 19);
                    // added turns true only after both the image and the anchor transactions
                    // succeed.
                    added = true;
                } catch (RemoteException e) {
                    throw new WrappedException(8, e);
                }
            } else {
                // Without a delegate the icon is only stored and added becomes false, so the same
                // icon can be applied again later.
                added = false;
            }
            this.added = added;
        }
    }

    public void setPosition(MarkerManager manager, LatLng position) {
        this.position = position;
        // A null position takes the marker off the map, and the field records null so refresh
        // keeps it removed.
        if (position == null) {
            removeFromMap(manager);
            return;
        }
        MarkerDelegate delegate = this.delegate;
        if (delegate == null) {
            addToMap(manager, position);
        } else if (!draggable) {
            delegate.setPosition(position);
        }
    }

}
