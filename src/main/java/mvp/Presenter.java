package mvp;

import deps.Dependencies;

import java.util.function.Function;

/** Base of the map card presenters: holds the view while one is bound. */
public class Presenter {
    public final Dependencies dependencies;
    public final Function formatter;
    public Object view;

    public Presenter(Dependencies dependencies, Function formatter) {
        this.dependencies = dependencies;
        this.formatter = formatter;
    }

    public void onBind(Object view) {
        this.view = view;
    }

    public void onUnbind(Object view) {
        this.view = null;
    }

    /** A new property of this presenter, empty at first. */
    public Property property(PropertyBinding binding) {
        return new Property(this, null, binding);
    }
}
