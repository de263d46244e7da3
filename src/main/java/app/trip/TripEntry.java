package app.trip;

import app.payment.FormState;

/** A trip entry and the id of its owner. */
public final class TripEntry {
    public final FormState owner;

    public TripEntry(FormState owner) {
        this.owner = owner;
    }
}
