package model;

/** Where a stop of a trip is: its coordinates and address (null when not known). */
public final class StopLocation {
    public final double latitude;
    public final double longitude;
    public final String address;

    public StopLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
