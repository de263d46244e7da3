package model;

import app.payment.ActionEvent;

/** A stop of a trip: where it is and what it says of itself (its title). */
public final class TripStop {
    public final Location2 location;
    public final ActionEvent details;

    public TripStop(Location2 location, ActionEvent details) {
        this.location = location;
        this.details = details;
    }
}
