package app.payment;

/** The extent of a map area in degrees of latitude and longitude. */
public final class Span {
    public final Double latSpan;
    public final Double lngSpan;

    public Span(Double latSpan, Double lngSpan) {
        this.latSpan = latSpan;
        this.lngSpan = lngSpan;
    }

    @Override
    public String toString() {
        return latSpan + "x" + lngSpan;
    }
}
