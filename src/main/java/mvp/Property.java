package mvp;

import callbacks.PropertyCallback;

/** A value a presenter shows on its view; the callback says which part of the view shows it. */
public final class Property {
    public final Presenter owner;
    public final PropertyCallback callback;
    public Object value;

    public Property(Presenter owner, Object value, PropertyCallback callback) {
        this.owner = owner;
        this.value = value;
        this.callback = callback;
    }
}
