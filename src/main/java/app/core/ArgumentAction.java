/*
 * When run as an RxJava Action, applies one cache change to the target, which must be an
 * EntryStore; the kind decides how the argument is read.
 */
package app.core;

import app.messages.ExistingEntryMessage;
import app.messages.NewEntryMessage;
import app.store.EntryStore;

import io.reactivex.rxjava3.functions.Action;

import java.util.Map;

/**
 * Applies one entry change to an EntryStore's cache: kind 15 adds a NewEntryMessage, 14 removes
 * an ExistingEntryMessage's key, 16 sets a key/record pair.
 */
public final class ArgumentAction implements Action {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ArgumentAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        EntryStore store = (EntryStore) target;
        switch (kind) {
            case 14:
                // Removing a key that is not in the cache leaves the cache unchanged.
                store.cache.remove(((ExistingEntryMessage) argument).key);
                break;
            case 15:
                NewEntryMessage entry = (NewEntryMessage) argument;
                // A put replaces any record already stored under the same key.
                store.cache.put(entry.key, entry.record);
                break;
            case 16:
                Map.Entry pair = (Map.Entry) argument;
                store.cache.put(pair.getKey(), pair.getValue());
                break;
            // The target is cast before the switch, so a target that is not an EntryStore fails
            // with a ClassCastException even for an unknown kind.
            default:
                throw new IllegalStateException("ArgumentAction kind " + kind);
        }
    }
}
