package app.events;

/**
 * An event a screen's view sends to its presenter: the event type and its payload.
 */
public class ViewEvent {
    public final Enum type;
    public final Object payload;

    public ViewEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
