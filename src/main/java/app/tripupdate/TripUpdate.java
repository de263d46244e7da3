package app.tripupdate;

/**
 * A trip's route with its start and end markers.
 */
public final class TripUpdate {
    public final Object route;
    public final Object start;
    public final Object end;

    public TripUpdate(Object route, Object start, Object end) {
        this.route = route;
        this.start = start;
        this.end = end;
    }
}
