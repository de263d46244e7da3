package model;

import state.StateContext;

/**
 * Base of a screen's view model: the state context it was built in.
 */
public abstract class ViewModelBase {
    public final StateContext stateContext;

    protected ViewModelBase(StateContext stateContext) {
        this.stateContext = stateContext;
    }
}
