package mvi;

import app.mvp.core.ViewContainer;

/** Where a screen's view state is made: the container its views go in (none for the root context). */
public class StateContext {
    public final ViewContainer container;

    public StateContext(ViewContainer container) {
        this.container = container;
    }
}
