package app.maps.overlay;

import Ag.FormattedException;

import Q7.TileOverlayController;

import S4.t_2;
import S4.v_2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Set;
import java.util.function.Consumer;

/**
 * Keeps at most one tile overlay on the current owner's map. Every swap removes the old overlay
 * before a new one is added.
 */
public final class TileOverlayHolder extends CaptchaListener {
    public boolean visible;
    public TileCache tileOverlay;
    public TileOverlayController overlayOwner;
    public Double zIndex;
    public Double transparency;
    public Double maxZoom;
    public Double minZoom;

    /**
     * Passing the current owner again still removes its overlay and adds a fresh one, so repeated
     * calls never stack overlays. Passing null only detaches.
     */
    public final void setTileOverlay(TileOverlayController tileOverlay) {
        TileOverlayController delegate = this.overlayOwner;
        S4.s_2 tileOverlayDelegate = null;
        // This is skipped when the owner is unchanged; the block below then removes that owner's
        // overlay instead.
        if (delegate != tileOverlay && delegate != null) {
            // Remove the previous controller's overlay through its remote delegate
            S4.s_2 overlay = (S4.s_2) delegate.overlay;
            if (overlay != null) {
                try {
                    A4.a_2 remoteTransactor = (G4.g_2) overlay.a;
                    remoteTransactor.O(remoteTransactor.K(), 1);
                } catch (RemoteException e) {
                    // The remote failure is rethrown unchecked because this method declares no
                    // checked exceptions.
                    throw new FormattedException(8, e);
                }
            }
            delegate.overlay = null;
        }
        this.overlayOwner = tileOverlay;
        if (tileOverlay != null) {
            S4.s_2 previousOverlay = (S4.s_2) tileOverlay.overlay;
            // Removes any overlay the new owner already holds, even one added by another holder,
            // before ours is added.
            if (previousOverlay != null) {
                try {
                    A4.a_2 remoteTransactor2 = (G4.g_2) previousOverlay.a;
                    remoteTransactor2.O(remoteTransactor2.K(), 1);
                } catch (RemoteException e) {
                    throw new FormattedException(8, e);
                }
            }
            v_2 tileProvider = new v_2(new ze.ComponentContainer(tileOverlay, this));
            t_2 options = new t_2();
            options.b = true;
            options.d = true;
            options.e = 0.0f;
            options.a = tileProvider;
            F2.e_2 map = (F2.e_2) tileOverlay.map;
            // Add a tile overlay to the map and wrap the returned ITileOverlayDelegate
            try {
                R4.i mapDelegate = (R4.i) map.b;
                Parcel data = mapDelegate.K();
                G4.l_2.c(data, options);
                Parcel reply = mapDelegate.J(data, 13);
                IBinder binder = reply.readStrongBinder();
                int ignored = G4.h_2.b;
                G4.i overlayDelegate;
                if (binder == null) {
                    overlayDelegate = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
                    // A binder from the same process yields its local object; otherwise calls go
                    // through a proxy for that descriptor.
                    overlayDelegate = localInterface instanceof G4.i ? (G4.i) localInterface : new G4.g_2(binder, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate", 4);
                }
                // The reply is recycled only after the binder has been read from it.
                reply.recycle();
                if (overlayDelegate != null) {
                    tileOverlayDelegate = new S4.s_2(overlayDelegate);
                }
            } catch (RemoteException e) {
                throw new FormattedException(8, e);
            }
            // The overlay first takes the owner's stored flag. The holder's flag then wins, and
            // the second remote call is made only when the two differ.
            tileOverlayDelegate.a(tileOverlay.visible);
            tileOverlay.overlay = tileOverlayDelegate;
            boolean isVisible = this.visible;
            if (tileOverlay.visible != isVisible) {
                tileOverlay.visible = isVisible;
                tileOverlayDelegate.a(isVisible);
            }
        }
    }

    @Override // app.maps.overlay.CaptchaListener
    public final void onAdded(Object obj) {
        setTileOverlay(((o8.MapHost) obj).getTileOverlayController());
    }

    @Override // app.maps.overlay.CaptchaListener
    public final void onRemoved(Object obj) {
        o8.MapHost host = (o8.MapHost) obj;
        setTileOverlay(null);
    }

    public final void release() {
        TileCache tileCache = this.tileOverlay;
        if (tileCache != null) {
            // The tile cache is emptied before the overlay is removed, so the source and entries
            // are dropped even if removal throws.
            tileCache.source = null;
            Set set = tileCache.entries;
            if (set != null) {
                set.clear();
            }
        }
        TileOverlayController delegate = this.overlayOwner;
        if (delegate != null) {
            S4.s_2 overlay = (S4.s_2) delegate.overlay;
            if (overlay != null) {
                try {
                    A4.a_2 remoteTransactor = (G4.g_2) overlay.a;
                    remoteTransactor.O(remoteTransactor.K(), 1);
                } catch (RemoteException e) {
                    throw new FormattedException(8, e);
                }
            }
            delegate.overlay = null;
        }
        // The callback runs while the owner is still attached and is cleared only afterwards. It
        // fires at most once per assignment, but stays set if it throws.
        Consumer consumer = this.releaseCallback;
        if (consumer != null) {
            consumer.accept(this);
            this.releaseCallback = null;
        }
        // The owner's overlay is already null here, so this only drops the owner without another
        // remote call.
        setTileOverlay(null);
    }
}
