package app.pipeline;

import app.coordinator.ActionBinder;

/**
 * Sends through one action binder.
 */
public final class BinderWrapper {
    public final ActionBinder binder;

    public BinderWrapper(ActionBinder binder) {
        this.binder = binder;
    }
}
