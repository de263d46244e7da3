/*
 * Runs a store action on one document's id: kind 1 adds the id to the store's pending collection.
 * The target must be a DocumentStore and the argument a Document, or the casts throw.
 */
package app.util;

import app.documents.DocumentStore;
import app.documents.model.Document;

import io.reactivex.rxjava3.functions.Action;

/** Store actions by kind: 1 marks the document pending, 2 takes it off the pending ones. */
public final class SwitchAction implements Action {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        DocumentStore store = (DocumentStore) target;
        String id = ((Document) argument).id;
        // Any kind other than 1 removes the id, so an unknown kind acts as a removal.
        if (kind == 1) {
            store.pending.add(id);
        } else {
            store.pending.remove(id);
        }
    }
}
