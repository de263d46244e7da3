/*
 * A location fix built on ProfileRecord's fields; copy returns a separate instance holding the
 * same values.
 */
package model;

import app.payment.ProfileRecord;

/** A location fix: where, when (ms), how exact and from which provider. */
public class Location2 extends ProfileRecord {
    public LocationProvider provider;

    public Location2(Double latitude, Double longitude, Long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        // A null time becomes 0 ms.
        this.time = time == null ? 0L : time;
    }

    public Location2 copy() {
        // The constructor sets only position and time, so the other fields are copied one by one.
        Location2 copy = new Location2(latitude, longitude, time);
        copy.provider = provider;
        copy.accuracy = accuracy;
        copy.bearing = bearing;
        copy.timestamp = timestamp;
        copy.tracking = tracking;
        return copy;
    }
}
