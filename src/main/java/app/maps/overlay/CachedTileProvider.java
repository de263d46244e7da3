package app.maps.overlay;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

/**
 * Serves a holder's tiles from its tile cache's source; no tile while the holder has no cache or
 * the cache no source (after release).
 */
public final class CachedTileProvider implements TileProvider {
    public final TileOverlayHolder holder;

    public CachedTileProvider(TileOverlayController controller, TileOverlayHolder holder) {
        this.holder = holder;
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        TileCache cache = holder.tileOverlay;
        if (cache == null || cache.source == null) {
            return TileProvider.NO_TILE;
        }
        return cache.source.getTile(x, y, zoom);
    }
}
