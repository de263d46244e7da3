package overlay;

import app.maps.overlay.MapMarker;
import app.payment.ProfileRecord;

import rendering.StyleController;

import styles.StyleDescriptor;

/** A marker drawn with a named style at a position; released when it leaves the map. */
public class OverlayEntry extends MapMarker {
    public StyleDescriptor style;
    public StyleController controller;
    public ProfileRecord position;
    public boolean released;

    public OverlayEntry(StyleDescriptor style, ProfileRecord position) {
        this.style = style;
        this.position = position;
    }

    public void setPosition(ProfileRecord position) {
        this.position = position;
    }

    public void release() {
        released = true;
        setVisible(false);
    }
}
