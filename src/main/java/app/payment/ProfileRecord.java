package app.payment;

/**
 * A location record kept per key by the entry stores: its primary contents and secondary value.
 */
public class ProfileRecord extends app.proto.EmptyMessage {
    public Object primary;
    public Object secondary;
    /** As a GPS fix: where, how exactly (metres), heading (degrees) and when (ms). */
    public Double latitude;
    public Double longitude;
    public Float accuracy;
    public float bearing;
    public long timestamp;
    /** The fix's time in ms, and whether tracking was on. */
    public long time;
    public boolean tracking;
    /** As a stop of an order: its address, when the server gives it. */
    public String address;

    public ProfileRecord() {
    }

    /** A copy of this location (the one a marker keeps while the source's record changes). */
    public ProfileRecord copy() {
        ProfileRecord copy = new ProfileRecord();
        copy.primary = primary;
        copy.secondary = secondary;
        copy.latitude = latitude;
        copy.longitude = longitude;
        copy.accuracy = accuracy;
        copy.bearing = bearing;
        copy.timestamp = timestamp;
        copy.time = time;
        copy.tracking = tracking;
        copy.address = address;
        return copy;
    }
}
