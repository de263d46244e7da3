package support;

/** A value kept with the kind it was stored as. */
public final class TypedHolder {
    public final Object value;
    public final int kind;

    public TypedHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
