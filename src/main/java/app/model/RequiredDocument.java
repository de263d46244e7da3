package app.model;

/** A document registration asks for; version is set once one is on file. */
public class RequiredDocument {
    public final Object id;
    public final boolean required;
    public Object version;

    public RequiredDocument(Object id, boolean required) {
        this.id = id;
        this.required = required;
    }
}
