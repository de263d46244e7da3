package app.payment;

/** A map area: its centre and its span. */
public final class Square {
    public final Point2 center;
    public final Span span;

    public Square(Point2 center, Span span) {
        this.center = center;
        this.span = span;
    }

    @Override
    public String toString() {
        return center.latitude + "," + center.longitude + " " + span;
    }
}
