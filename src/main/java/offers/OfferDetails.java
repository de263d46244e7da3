package offers;

import model.DisplayMode;

/** An offer's trip details: how its fare is shown and its distances (to the pickup, of the ride, in metres). */
public final class OfferDetails {
    public DisplayMode displayMode;
    public Double distanceFrom;
    public Double distanceTo;
    public int distanceMode;
}
