package base;

import state.ViewModelContext;

/**
 * Base of a screen's view model: the context it was built in.
 */
public abstract class ViewModelBase {
    public final ViewModelContext context;

    protected ViewModelBase(ViewModelContext context) {
        this.context = context;
    }
}
