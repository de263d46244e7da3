package app.host.controllers;

/** Controls the host screen's shared parts. */
public final class ScreenController {
    public final Overlay overlay;

    public ScreenController(Overlay overlay) {
        this.overlay = overlay;
    }
}
