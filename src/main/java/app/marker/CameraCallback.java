package app.marker;

/** Handed to the map with an animated camera move of the map card. */
public final class CameraCallback {
    public final MapCardFragment fragment;

    public CameraCallback(MapCardFragment fragment) {
        this.fragment = fragment;
    }
}
