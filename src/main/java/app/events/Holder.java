package app.events;

/** Holds what a dialog shows. */
public class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
