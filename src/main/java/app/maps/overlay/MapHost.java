package app.maps.overlay;

/** A map that layers are added to. */
public interface MapHost {
    TileOverlayController getTileOverlayController();
}
