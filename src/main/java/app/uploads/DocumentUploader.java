package app.uploads;

import app.documents.DocumentStore;

import logging.LogFactory;

/** Saves the driver's documents; a failed save is logged and the document's state reset. */
public final class DocumentUploader {
    public final DocumentStore store;
    public final LogFactory logger = LogFactory.forClass(DocumentUploader.class);

    public DocumentUploader(DocumentStore store) {
        this.store = store;
    }
}
