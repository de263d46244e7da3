/*
 * Records a document's uploading flag in the store when run as an Rx Action.
 */
package app.documents;

import app.documents.model.Document;

import io.reactivex.rxjava3.functions.Action;

/** Sets a document's uploading flag in the store. */
public final class DocumentStatusAction implements Action {
    public final DocumentStore store;
    public final Document document;
    public final boolean uploading;

    public DocumentStatusAction(DocumentStore store, Document document, boolean uploading) {
        this.store = store;
        this.document = document;
        this.uploading = uploading;
    }

    @Override
    public void run() {
        // The flag is keyed by the document id, so each run replaces that document's earlier flag.
        store.uploading.put(document.id, uploading);
    }
}
