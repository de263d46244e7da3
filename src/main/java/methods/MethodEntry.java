package methods;

/** A payment method as it stands in a method list, with its type. */
public final class MethodEntry {
    public final Object type;

    public MethodEntry(Object type) {
        this.type = type;
    }
}
