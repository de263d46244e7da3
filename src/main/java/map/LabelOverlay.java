package map;

import app.maps.overlay.MapMarker;

import markers.MarkerHolder;

/** A marker that shows a text; once drawn, {@link #marker} holds the drawn marker. */
public class LabelOverlay extends MapMarker {
    public String text;
    public MarkerHolder marker;
}
