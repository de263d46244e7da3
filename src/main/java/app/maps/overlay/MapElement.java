package app.maps.overlay;

/** One thing a map overlay draws; drawn only while visible. */
public abstract class MapElement {
    public boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
