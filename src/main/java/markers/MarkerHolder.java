package markers;

/** A marker drawn on the map (app.marker.MapMarker) with the title it shows. */
public final class MarkerHolder {
    public Object title;
    public Object mapMarker;
    /** How many times the drawn marker was redrawn. */
    public int updates;

    public MarkerHolder(Object mapMarker) {
        this.mapMarker = mapMarker;
    }

    /** Redraws the marker after its title changed. */
    public void updateMarker() {
        updates++;
    }
}
