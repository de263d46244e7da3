package mvp;

/** A value a presenter shows on its view; the callback says which part of the view shows it. */
public final class Property {
    public final Presenter owner;
    public final PropertyBinding callback;
    public Object value;

    public Property(Presenter owner, Object value, PropertyBinding callback) {
        this.owner = owner;
        this.value = value;
        this.callback = callback;
    }

    public void set(Object value) {
        this.value = value;
    }
}
