package meta;

/** Metadata of a message. */
public final class Metadata {
    public final java.util.Map values;

    public Metadata(java.util.Map values) {
        this.values = values;
    }
}
