/*
 * Callable that treats its held object as a PermissionChecker and, when called, returns what its
 * check returns.
 */
package entity;

import java.util.concurrent.Callable;

import permissions.PermissionChecker;

/** Kind 5 asks the permission checker. */
public final class Callables implements Callable {
    public final Object callback;
    public final int kind;

    public Callables(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return ((PermissionChecker) callback).check();
    }
}
