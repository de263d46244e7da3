package app.messages;

/** A driver status change, as the event bus delivers it. */
public final class StatusUpdate {
    public final Object payload;

    public StatusUpdate(Object payload) {
        this.payload = payload;
    }
}
