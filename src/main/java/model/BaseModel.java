package model;

import state.StateContext;

/** Base of the screen models: keeps the context it was made in. */
public abstract class BaseModel {
    public final StateContext context;

    protected BaseModel(StateContext context) {
        this.context = context;
    }
}
