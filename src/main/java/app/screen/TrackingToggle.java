package app.screen;

/**
 * Turns tracking on or off.
 */
public interface TrackingToggle {
    void setTrackingEnabled(boolean enabled);
}
