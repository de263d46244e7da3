package app.settings.field;

/** A settings screen's model: its fields, bound to the views of a host. */
public interface ViewModelHolder {
    void bind(Object host);
}
