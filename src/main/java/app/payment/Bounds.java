package app.payment;

/** A map area between its south-west and north-east corners. */
public final class Bounds {
    public final Point2 southWest;
    public final Point2 northEast;

    public Bounds(Point2 southWest, Point2 northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }
}
