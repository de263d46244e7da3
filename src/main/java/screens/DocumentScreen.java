/*
 * A screen request for one kind of document, carrying its data alongside the context and navigator
 * that Request builds.
 */
package screens;

import config.TlsConfig;

import domain.DocumentData;

/** A document screen of one kind. */
public class DocumentScreen extends Request {
    public final DocumentKind kind;
    public final DocumentData data;

    public DocumentScreen(TlsConfig screenContext, DocumentKind kind, DocumentData data) {
        super(screenContext);
        this.kind = kind;
        this.data = data;
    }
}
