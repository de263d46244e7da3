package app.documents.model;

/** A driver's document (licence, insurance...): its id. */
public final class Document {
    public final String id;

    public Document(String id) {
        this.id = id;
    }
}
