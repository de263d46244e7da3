package app.marker;

/** The drawn line of a route: whether it is meant to be visible and whether it is drawn. */
public final class PolylineHandle {
    public boolean visible;
    public boolean drawn;

    public void show() {
        drawn = true;
    }

    public void hide() {
        drawn = false;
    }
}
