package app.payment;

/** A map area: its centre and its span. */
public final class Square {
    public final Point2 center;
    public final Span span;

    public Square(Point2 center, Span span) {
        this.center = center;
        this.span = span;
    }

    /** The smallest area that holds the points (those with both coordinates), or null when none has. */
    public static Square around(java.util.Collection<?> points) {
        double south = Double.MAX_VALUE, north = -Double.MAX_VALUE, west = Double.MAX_VALUE, east = -Double.MAX_VALUE;
        for (Object item : points) {
            Point2 point = item instanceof Point2 ? (Point2) item : null;
            if (point != null && point.latitude != null && point.longitude != null) {
                south = Math.min(south, point.latitude);
                north = Math.max(north, point.latitude);
                west = Math.min(west, point.longitude);
                east = Math.max(east, point.longitude);
            }
        }
        return south > north ? null : new Square(new Point2((south + north) / 2, (west + east) / 2), new Span(north - south, east - west));
    }

    @Override
    public String toString() {
        return center.latitude + "," + center.longitude + " " + span;
    }
}
