package app.maps.overlay;

/** What an overlay tells its observers: whether it is shown and whether it is highlighted. */
public final class OverlayObservers {
    public final OverlayValue visibility = new OverlayValue();
    public final OverlayValue highlight = new OverlayValue();
}
