package screen;

import receivers.ScreenContext;

/** Base of the screen view models: keeps the context it was made in. */
public abstract class ViewModelBase {
    public final ScreenContext base;

    protected ViewModelBase(ScreenContext base) {
        this.base = base;
    }
}
