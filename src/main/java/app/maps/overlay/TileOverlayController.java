package app.maps.overlay;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlay;

/** A map's tile overlay slot: the map, the overlay shown on it (if any) and whether it is shown. */
public final class TileOverlayController {
    public GoogleMap map;
    public TileOverlay overlay;
    public boolean visible;
}
