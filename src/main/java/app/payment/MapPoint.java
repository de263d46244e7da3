package app.payment;

/** A point an overlay shows: its coordinates and, for a fix, its accuracy in metres. */
public final class MapPoint {
    public Double latitude;
    public Double longitude;
    public Float accuracy;
}
