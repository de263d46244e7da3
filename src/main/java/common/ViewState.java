package common;

import app.ui.ViewBinder;

import mvi.StateContext;

/** A screen's view state: the views built in its context (none in the root context) and the screen's result. */
public class ViewState {
    public final StateContext context;
    /** The views, built when the context has a container. */
    public ViewBinder binder;
    /** What the screen ends with, read by whoever opened it. */
    public Object value;

    public ViewState(StateContext context) {
        this.context = context;
    }
}
