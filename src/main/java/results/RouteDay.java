package results;

import app.trip.RequestKind;

/** A history bucket's key: the kind of trip and the day. */
public final class RouteDay {
    public final RequestKind kind;
    public final long day;

    public RouteDay(RequestKind kind, Long day) {
        this.kind = kind;
        this.day = day;
    }
}
