/*
 * Attaches a tile overlay to a Google Map through a TileOverlayController and keeps that
 * controller's visibility in step with this holder. onAdded and onRemoved receive a MapHost and
 * route through setTileOverlay. That method removes the previous controller's overlay and builds a
 * fresh one on the new controller's map, backed by a CachedTileProvider over the controller and
 * this holder. release empties the TileCache, removes the overlay, runs the release callback once
 * and detaches.
 */
package app.maps.overlay;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

import java.util.Set;
import java.util.function.Consumer;

public final class TileOverlayHolder extends CaptchaListener {
    public boolean visible;
    public TileCache tileOverlay;
    public TileOverlayController overlayOwner;
    public Double zIndex;
    public Double transparency;
    public Double maxZoom;
    public Double minZoom;

    public final void setTileOverlay(TileOverlayController tileOverlay) {
        TileOverlayController delegate = this.overlayOwner;
        TileOverlay tileOverlayDelegate = null;
        // Only a different, non-null previous controller loses its overlay here. Passing the same
        // controller again skips this step and relies on the removal below, so a repeated call
        // still ends with one fresh overlay.
        if (delegate != tileOverlay && delegate != null) {
            // Remove the previous controller's overlay
            TileOverlay overlay = delegate.overlay;
            if (overlay != null) {
                overlay.remove();
            }
            delegate.overlay = null;
        }
        this.overlayOwner = tileOverlay;
        if (tileOverlay != null) {
            TileOverlay previousOverlay = tileOverlay.overlay;
            if (previousOverlay != null) {
                previousOverlay.remove();
            }
            TileProvider tileProvider = new CachedTileProvider(tileOverlay, this);
            TileOverlayOptions options = new TileOverlayOptions();
            options.visible(true);
            options.fadeIn(true);
            options.transparency(0.0f);
            options.tileProvider(tileProvider);
            GoogleMap map = tileOverlay.map;
            // Add a tile overlay to the map
            tileOverlayDelegate = map.addTileOverlay(options);
            // The overlay first takes the controller's stored flag, and then the holder's flag
            // wins: with controller.visible false and this.visible true, setVisible(false) and
            // then setVisible(true) run, and the controller ends up true.
            tileOverlayDelegate.setVisible(tileOverlay.visible);
            tileOverlay.overlay = tileOverlayDelegate;
            boolean isVisible = this.visible;
            if (tileOverlay.visible != isVisible) {
                tileOverlay.visible = isVisible;
                tileOverlayDelegate.setVisible(isVisible);
            }
        }
    }

    @Override // app.maps.overlay.CaptchaListener
    public final void onAdded(Object obj) {
        setTileOverlay(((MapHost) obj).getTileOverlayController());
    }

    @Override // app.maps.overlay.CaptchaListener
    public final void onRemoved(Object obj) {
        MapHost host = (MapHost) obj;
        setTileOverlay(null);
    }

    public final void release() {
        TileCache tileCache = this.tileOverlay;
        if (tileCache != null) {
            tileCache.source = null;
            Set set = tileCache.entries;
            if (set != null) {
                set.clear();
            }
        }
        TileOverlayController delegate = this.overlayOwner;
        if (delegate != null) {
            TileOverlay overlay = delegate.overlay;
            if (overlay != null) {
                overlay.remove();
            }
            delegate.overlay = null;
        }
        Consumer consumer = this.releaseCallback;
        if (consumer != null) {
            consumer.accept(this);
            // Clearing the callback after it runs means a second release call does not invoke it
            // again.
            this.releaseCallback = null;
        }
        setTileOverlay(null);
    }
}
