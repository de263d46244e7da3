/*
 * Wraps a lookup into a target with an argument as a Callable, so the lookup runs only when call()
 * is made.
 */
package app.callables;

import app.messages.SelectedEntryMessage;
import app.store.EntryStore;

import java.util.concurrent.Callable;

/**
 * Kind 10: the EntryStore's indexed record for a SelectedEntryMessage's key, or null when none.
 */
public final class ArgumentCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ArgumentCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 10:
                // The casts happen at call time: for kind 10 the target must be an EntryStore and
                // the argument a SelectedEntryMessage, else ClassCastException.
                return ((EntryStore) target).index.get(((SelectedEntryMessage) argument).key);
            default:
                throw new IllegalStateException("ArgumentCallable kind " + kind);
        }
    }
}
