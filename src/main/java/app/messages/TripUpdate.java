package app.messages;

/** A trip change, as the event bus delivers it. */
public final class TripUpdate {
    public final Object payload;

    public TripUpdate(Object payload) {
        this.payload = payload;
    }
}
