package app.driver;

import app.helpers.OverlayHelper;

/** The trip screen as its map overlays see it: its state, which a map gesture collapses. */
public class DriverTripView implements OverlayHelper {
    public final DriverTripState state;

    public DriverTripView(DriverTripState state) {
        this.state = state;
    }
}
