package counting;

import app.trip.OrderTrip;

/** Counts of a trip. */
public final class SubscriptionUtils {
    private SubscriptionUtils() {
    }

    /** The trip's stops, the pick-up and the drop-off included. */
    public static int countStops(OrderTrip trip) {
        return trip.getLocationCount();
    }
}
