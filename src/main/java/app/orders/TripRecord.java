package app.orders;

import java.util.List;

/** A trip's locations in order: the pickup first, the final drop-off last. */
public interface TripRecord {
    List getLocations();

    int getLocationCount();
}
