package app.mvp.core;

/**
 * An event the view sends to its presenter: its type and data.
 */
public class BusEvent {
    public final Enum type;
    public final Object data;

    public BusEvent(Enum type, Object data) {
        this.type = type;
        this.data = data;
    }
}
