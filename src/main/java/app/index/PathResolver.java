package app.index;

import app.coordinator.ActionBinder;

/**
 * Resolves paths through an action binder.
 */
public final class PathResolver {
    public final ActionBinder binder;

    public PathResolver(ActionBinder binder) {
        this.binder = binder;
    }
}
