package selection;

/** A selection and the form state it belongs to. */
public final class SelectionContext {
    public final Object state;

    public SelectionContext(Object state) {
        this.state = state;
    }
}
