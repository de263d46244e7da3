package app.holders;

/**
 * A value held for a presenter; kind says what it is (15: the flag store).
 */
public final class ValueHolder {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
